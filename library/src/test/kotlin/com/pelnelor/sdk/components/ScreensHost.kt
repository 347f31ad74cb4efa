/*
 * Shared setup for the component tests. It starts the StubServer and the library once, sets the
 * user and the store, and offers polling helpers that advance Robolectric's main looper. Every
 * test may call start: the lazy started block runs its body only on first access, so later calls
 * only switch the user and the store. idleUntil polls at most 500 times with 10 ms sleeps, roughly
 * 5 s plus idling time, and returns false instead of throwing.
 */
package com.pelnelor.sdk.components

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import com.pelnelor.core.Mealz
import com.pelnelor.core.init.basket
import com.pelnelor.core.init.sdkRequirement
import com.pelnelor.core.init.subscriptions
import com.pelnelor.core.model.SupplierProduct
import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber
import com.pelnelor.stubs.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** The library started once with a DEV key against the stand-in server (kept if one already listens), as a user ("demo" unless given) in store "store-1". */
object ScreensHost {
    private val started by lazy {
        // A failed start is ignored, so a server already on port 3000 is reused.
        runCatching { StubServer.start(3000) }
        val key = Base64.getEncoder().encodeToString(
            """{"supplier_id":"1","plausible_domaine":"","miam_origin":"test","origin":"test","miam_environment":"DEV"}""".toByteArray()
        )
        Mealz.Core {
            sdkRequirement { this.key = key; context = RuntimeEnvironment.getApplication() }
            subscriptions {
                basket {
                    // The basket subscriber and publisher do nothing: the host's basket starts
                    // empty and never pushes updates to the library.
                    subscribe(object : BasketSubscriber { override fun receive(event: List<SupplierProduct>) {} })
                    register(object : BasketPublisher {
                        override var initialValue: List<SupplierProduct> = emptyList()
                        override fun onBasketUpdate(sendUpdateToSDK: (basket: List<SupplierProduct>) -> Unit) {}
                    })
                }
            }
        }
    }

    fun start(userId: String = "demo") {
        started
        Mealz.user.updateUserId(userId)
        Mealz.user.setStoreId("store-1")
        // The result is ignored; callers wait again for what they need.
        idleUntil { Mealz.environment.isAvailable() }
    }

    fun idleUntil(condition: () -> Boolean): Boolean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Waits until [text] is on screen (the server's answers come in on other threads). */
    fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
        waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
}
