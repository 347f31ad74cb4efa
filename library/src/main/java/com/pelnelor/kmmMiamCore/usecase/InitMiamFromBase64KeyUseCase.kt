/*
 * Configures the library from a single key. The key is Base64-decoded to JSON and parsed into a
 * MiamConfig, whose parts then go to MiamDI.environment, the supplier use case, analytics and the
 * point-of-sale store. All of this runs synchronously on the calling thread.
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

internal class InitMiamFromBase64KeyUseCase(
    val setSupplierUseCase: SetSupplierUseCase,
    private val analytics: Analytics,
    val pointOfSaleStore: PointOfSaleStore,
) : ParameterisedUseCase<String, Unit>, CoroutineScope by MainScope() {
    /**
     * With ignoreUnknownKeys set, extra fields in the key's JSON do not fail the parse. Bad Base64
     * or a missing required field still throws out of invoke.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // The key is a Base64-encoded JSON MiamConfig
    override operator fun invoke(input: String) {
        val configJson = input.decodeBase64String()
        // Destructuring is by position, so these names bind to MiamConfig's first five properties
        // in declaration order.
        val (supplierId, plausibleDomain, miamOrigin, origin, environment) = json.decodeFromString<MiamConfig>(configJson)

        // The environment is set before the supplier, so anything setSupplierUseCase reads from
        // MiamDI.environment already sees this key's values.
        MiamDI.environment.environmentURl = environment
        MiamDI.environment.miamOrigin = miamOrigin

        setSupplierUseCase.invoke(supplierId)
        analytics.init(
            plausibleDomain
        )
        pointOfSaleStore.setOrigin(origin)
    }

    companion object {
        val create = InitMiamFromBase64KeyUseCase(
            setSupplierUseCase = SetSupplierUseCase.create,
            analytics = MiamDI.analyticsService,
            pointOfSaleStore = MiamDI.pointOfSaleStore
        )
    }
}
