/*
 * Checks against a StubServer on port 3000 that basket work done through the library reaches the
 * server. The test adds recipe 3 for 4 guests through the basket store and waits until the store's
 * basket holds it. It then takes the server's copy of that basket by id and polls it until the
 * price book reads "PROMO", and polls the server until a payment of 42.0 has left at least one
 * webhook.
 */
package com.pelnelor.core

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's price book and payment calls reach the stand-in (a class of its own: the payment closes the basket). */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(3000) }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun thePriceBookAndThePaymentReachTheServer() {
        ScreensHost.start("payment-test")
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(3, 4))))
        assertTrue(ScreensHost.idleUntil { MiamDI.basketStore.basket?.hasRecipe("3") == true })
        // The server-side basket is looked up once and then polled; first throws if the server
        // holds no basket with the store's id.
        val basket = server.state.baskets.first { it.id == MiamDI.basketStore.basket!!.id }
        Mealz.basket.setPriceBook("PROMO")
        assertTrue(ScreensHost.idleUntil { basket.pricebook == "PROMO" })
        Mealz.basket.handlePayment(42.0)
        assertTrue(ScreensHost.idleUntil { server.state.webhooks.isNotEmpty() })
    }
}
