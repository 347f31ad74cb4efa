/*
 * Decodes a Base64 string into JSON, parses it as MiamConfig and copies its fields onto the shared
 * environment. It then starts supplier setup, initialises analytics with the configured domain and
 * asks the basket store to refresh. Decoding and parsing run on the caller's thread, so a
 * malformed key throws out of invoke before any environment field changes.
 */
package com.pelnelor.core.usecase.environment

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.MiamConfig
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore
import io.ktor.util.decodeBase64String
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class InitMiamFromBase64KeyUseCase(
    private val analytics: Analytics,
    private val basketStore: BasketStore = MiamDI.basketStore
) : ParameterisedUseCase<String, Unit>,
    CoroutineScope by MainScope() {

    companion object {
        /**
         * A single shared instance, built with the analytics service from MiamDI when the
         * companion is first accessed.
         */
        val create = InitMiamFromBase64KeyUseCase(MiamDI.analyticsService)
    }

    private val json: Json = Json {
        // Lets the config carry extra keys without breaking parsing.
        ignoreUnknownKeys = true
    }

    override operator fun invoke(input: String) {
        val config = json.decodeFromString<MiamConfig>(input.decodeBase64String())
        config.let { data ->
            MiamDI.environment.environmentURl = data.environment
            MiamDI.environment.miamOrigin = data.miamOrigin
            MiamDI.environment.origin = data.origin
            MiamDI.environment.supplierId = data.supplierId
            // The supplier lookup is launched asynchronously, so the analytics setup and basket
            // refresh below do not wait for the locale to be set.
            InitSupplierUseCase().invoke(data.supplierId)
            analytics.init(data.plausibleDomain)
            basketStore.pushAction(BasketAction.RefreshBasket)
        }
    }

}
