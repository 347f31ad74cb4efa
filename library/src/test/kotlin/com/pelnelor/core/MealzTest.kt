/*
 * Runs the library end to end under Robolectric. Each test starts the core with a user and a
 * store, waits until a basket is loaded and the environment reports available, and then checks one
 * of three things: basket sync with the host, recipe counts, or catalog categories. Shared state
 * lives in the companion object: the baskets the host received, the callback that pushes host
 * baskets into the library, and availability notifications. All of it accumulates across the tests
 * of one class.
 */
package com.pelnelor.core

import android.os.Looper
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.init.basket
import com.pelnelor.core.init.sdkRequirement
import com.pelnelor.core.init.subscriptions
import com.pelnelor.core.model.CatalogCategory
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.model.SupplierProduct
import com.pelnelor.core.services.AnalyticEvent
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber
import com.pelnelor.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.pelnelor.sdk.components.ScreensHost.idleUntil
import java.util.Base64
import java.util.Collections

/**
 * A host that starts the library through Mealz with a DEV key against the stand-in backend
 * (stubs/) on localhost:3000. The library starts once per process; each test class runs in its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
class MealzTest {
    companion object {
        private var server: StubServer? = null
        /**
         * A synchronized list, so appends from the subscriber and reads from the test both go
         * through one lock. Each receive appends the whole basket it got, and tests flatten these
         * lists to see every product ever sent.
         */
        private val toHost: MutableList<List<SupplierProduct>> = Collections.synchronizedList(mutableListOf())
        /**
         * Captured in onBasketUpdate and null until the library calls that method. Calling it
         * pushes a host basket into the library.
         */
        private var toSdk: ((List<SupplierProduct>) -> Unit)? = null
        private val availability = mutableListOf<Boolean>()
        private val subscriber = object : BasketSubscriber {
            override fun receive(event: List<SupplierProduct>) { toHost += event }
        }

        // A stand-in already listening (started by an earlier test class) is kept.
        @BeforeClass @JvmStatic fun startServer() { server = runCatching { StubServer.start(3000) }.getOrNull() }
        /**
         * server is null if starting failed, so this stops only a server that this class started.
         */
        @AfterClass @JvmStatic fun stopServer() { server?.stop() }
    }

    private fun startWithUserAndStore() {
        val key = Base64.getEncoder().encodeToString(
            """{"supplier_id":"1","plausible_domaine":"","miam_origin":"test","origin":"https://test.example","miam_environment":"DEV"}""".toByteArray()
        )
        Mealz.Core {
            sdkRequirement { this.key = key; context = RuntimeEnvironment.getApplication() }
            subscriptions {
                basket {
                    subscribe(subscriber)
                    register(object : BasketPublisher {
                        override var initialValue: List<SupplierProduct> = emptyList()
                        override fun onBasketUpdate(sendUpdateToSDK: (basket: List<SupplierProduct>) -> Unit) { toSdk = sendUpdateToSDK }
                    })
                }
            }
        }
        Mealz.notifications.availability.listen { availability += it }
        // Runs the tasks queued on the main looper so far, before the user and store are changed.
        shadowOf(Looper.getMainLooper()).idle()
        Mealz.user.updateUserId("mealz-test")
        Mealz.user.setStoreId("store-2")
        idleUntil { Mealz.environment.isAvailable() && MiamDI.basketStore.basket != null }
    }

    private fun addRecipe(id: String) {
        // The id must be numeric: "3" becomes 3, while a non-numeric id throws
        // NumberFormatException before any action is queued.
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(id.toInt(), 4))))
        idleUntil { MiamDI.basketStore.basket?.hasRecipe(id) == true && MiamDI.basketStore.entries.isNotEmpty() }
    }

    @Test
    fun startWithUserAndStoreFetchesTheStoreBasketAndBecomesAvailable() {
        startWithUserAndStore()
        // The test expects setStoreId("store-2") to give the point-of-sale id "2".
        assertEquals("2", MiamDI.pointOfSaleStore.posId)
        assertTrue(MiamDI.basketStore.basket != null)
        assertTrue(Mealz.environment.isAvailable())
        // This is polled because the availability notification can arrive after the environment
        // already reports available.
        assertTrue(idleUntil { availability.lastOrNull() == true })
    }

    @Test
    fun hostBasketAndSdkBasketAreKeptInStep() {
        startWithUserAndStore()
        val events = mutableListOf<AnalyticEvent>()
        Mealz.notifications.analytics.listen { events += it }
        // Products the SDK adds reach the host's basket.
        addRecipe("3")
        // Only entries with an external id have a host SKU to compare with.
        val entries = MiamDI.basketStore.entries.filter { it.selectedItem?.attributes?.extId != null }
        val skus = entries.map { it.selectedItem!!.attributes!!.extId!! }
        assertTrue(idleUntil { toHost.flatten().map { it.id }.containsAll(skus) })
        // The host empties its basket: every such SDK entry is lowered by its whole quantity.
        toSdk!!(emptyList())
        // This is a lambda, so each idleUntil poll rebuilds the map from the events received so
        // far. If a product has several events, associate keeps the last one.
        val lowered = { events.filter { it.eventType == "entry.change-quantity" }.associate { it.props.productId to it.props.quantityDelta } }
        assertTrue(idleUntil { lowered().keys.containsAll(entries.map { it.selectedItem!!.id }) })
        // Each delta is the negated quantity as a string, so an entry with quantity 2 must report
        // "-2".
        assertEquals(entries.associate { it.selectedItem!!.id to "-${it.quantity}" }, lowered().filterKeys { k -> entries.any { it.selectedItem!!.id == k } })
        // The SDK basket keeps every lowered entry, not only the last one updated.
        assertTrue(idleUntil { MiamDI.basketStore.entries.filter { e -> entries.any { it.id == e.id } }.all { it.quantity == 0 } })
    }

    @Test
    fun recipesCountIsNotifiedWhenTheBasketGainsARecipe() {
        startWithUserAndStore()
        val counts = mutableListOf<Int>()
        Mealz.notifications.recipesCount.listen { counts += it }
        // Two refreshes queued together do not hold up the action queued after them.
        MiamDI.basketStore.pushAction(BasketAction.RefreshBasket)
        MiamDI.basketStore.pushAction(BasketAction.RefreshBasket)
        addRecipe("4")
        assertTrue(MiamDI.basketStore.basket!!.hasRecipe("4"))
        // The count is read at check time, so the check fails on a stale notification until a
        // newer one arrives.
        assertTrue(idleUntil { counts.lastOrNull() == Mealz.basket.recipeCountInBasket })
        assertTrue(Mealz.basket.recipeCountInBasket > 0)
    }

    @Test
    fun catalogCategoriesAreTheServersPackages() {
        startWithUserAndStore()
        var categories: List<CatalogCategory>? = null
        // The result arrives through the callback, so the test polls until categories is set.
        Mealz.catalog.getCatalogCategories { categories = it }
        assertTrue(idleUntil { categories != null })
        assertTrue(categories!!.any { it.title == "Petits prix" })
    }
}
