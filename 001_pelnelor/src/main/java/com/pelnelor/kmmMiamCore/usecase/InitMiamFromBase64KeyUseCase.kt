/*
 * Decodes a Base64 string to JSON, parses it as a MiamConfig and applies it by setting the
 * supplier, starting analytics with the configured domain, then storing both origins on the
 * point-of-sale store. Decoding and parsing happen first, so malformed input throws to the caller
 * before any state is changed.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.model.MiamConfig
import com.pelnelor.core.services.Analytics
import io.ktor.util.decodeBase64String
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class InitMiamFromBase64KeyUseCase(
    val setSupplierUseCase: SetSupplierUseCase = SetSupplierUseCase.create,
    private val analytics: Analytics = MiamDI.analyticsService,
    val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
) : ParameterisedUseCase<String, Unit>, CoroutineScope by MainScope() {
    companion object {
        /**
         * Single shared instance, built once with the default dependencies.
         */
        val create: InitMiamFromBase64KeyUseCase = InitMiamFromBase64KeyUseCase()
    }

    override operator fun invoke(input: String) {
        val jsonString = input.decodeBase64String()
        // Destructuring follows MiamConfig's component order, and the third component is ignored.
        val (supplierId, plausibleDomain, _, miamOrigin, origin) = Json.decodeFromString<MiamConfig>(jsonString)
        setSupplierUseCase(SupplierInfo(supplierId))
        analytics.init(plausibleDomain)
        pointOfSaleStore.origin = origin
        pointOfSaleStore.miamOrigin = miamOrigin
    }
}
