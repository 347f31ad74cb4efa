/*
 * Starts a payment for the given total, and does nothing if the basket is empty. It sends a
 * payment.started analytics event, then dispatches a basket confirmation. When that job completes,
 * it sends payment.confirmed and clears the stored ignore_products list.
 */
package com.pelnelor.core.usecase.basket

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.store.basket.BasketStore

class HandlePaymentUseCase(
    val basketStore: BasketStore = MiamDI.basketStore,
    val analytics: Analytics = MiamDI.analyticsService
) : ParameterisedUseCase<Double, Unit> {

    override operator fun invoke(input: Double) {
        LogHandler.info("Miam will handle payment for ${basketStore.basket}")

        // Returning here means an empty basket produces no events and no confirmation.
        if (basketStore.basketIsEmpty()) return

        val total = input

        analytics.sendEvent(
            "payment.started",
            "",
            Analytics.PlausibleProps(total = total.toString())
        )

        // invokeOnCompletion fires however the job ends, including failure or cancellation; a
        // total of 12.5 is sent as "12.5".
        basketStore.dispatch(BasketAction.ConfirmBasket(price = total.toString())).invokeOnCompletion {
            analytics.sendEvent(
                "payment.confirmed",
                "",
                Analytics.PlausibleProps(total = total.toString())
            )
            UserPreferencesInstance.instance.putList("ignore_products", emptyList<String>())
        }
    }
}
