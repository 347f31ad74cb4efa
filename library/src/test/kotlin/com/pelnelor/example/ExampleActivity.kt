/*
 * A minimal host activity that starts the library with Mealz.Core, wires up a two-way basket sync,
 * sets a user and a store, and then shows library views. The BasketSubscriber overwrites
 * hostBasket with each list the library sends. The BasketPublisher stores the callback it is given
 * in sendToSdk, through which the host can push its own basket back. showCatalog and showRecipe
 * each replace the whole content view and pass each other as navigation callbacks.
 */
package com.pelnelor.example

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import androidx.activity.ComponentActivity
import com.pelnelor.core.Mealz
import com.pelnelor.core.init.basket
import com.pelnelor.core.init.sdkRequirement
import com.pelnelor.core.init.subscriptions
import com.pelnelor.core.model.SupplierProduct
import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber
import com.pelnelor.sdk.components.baseComponent.myMealButton.MyMealButton
import com.pelnelor.sdk.components.catalog.Catalog
import com.pelnelor.sdk.components.recipeCard.RecipeCard
import com.pelnelor.sdk.components.recipeDetail.RecipeDetail

/** A host app's part: start the library with a DEV key, set a user and a store, show its views. */
class ExampleActivity : ComponentActivity() {
    /** The host's own basket, kept in step with the library's. */
    var hostBasket: List<SupplierProduct> = emptyList()
    /**
     * Starts as a no-op and is replaced when onBasketUpdate hands over the library's update
     * function.
     */
    private var sendToSdk: (List<SupplierProduct>) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Mealz.Core {
            sdkRequirement { key = KEY; context = applicationContext }
            subscriptions {
                basket {
                    subscribe(object : BasketSubscriber {
                        override fun receive(event: List<SupplierProduct>) { hostBasket = event }
                    })
                    register(object : BasketPublisher {
                        // Captured when the publisher object is created, from hostBasket as it
                        // stands at that moment.
                        override var initialValue: List<SupplierProduct> = hostBasket
                        override fun onBasketUpdate(sendUpdateToSDK: (List<SupplierProduct>) -> Unit) { sendToSdk = sendUpdateToSDK }
                    })
                }
            }
        }
        // The user and store are set only after Core has been configured.
        Mealz.user.updateUserId("demo")
        Mealz.user.setStoreId("store-1")
        showCatalog()
    }

    fun showCatalog() = setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(MyMealButton(context).apply { bind { } })
        addView(RecipeCard(context).apply { bind(goToDetail = ::showRecipe, recipeId = "1") })
        // A height of 0 with weight 1 lets the catalog take whatever height the button and card
        // leave.
        addView(Catalog(context), LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    })

    fun showRecipe(recipeId: String) = setContentView(RecipeDetail(this).apply {
        // back rebuilds the catalog screen through showCatalog; the other two callbacks do
        // nothing.
        bind(recipeId, back = ::showCatalog, changeProduct = {}, goToSponsor = {})
    })

    companion object {
        /** base64 of {"supplier_id":"1","plausible_domaine":"","miam_origin":"example","origin":"https://example.test","miam_environment":"DEV"} (no analytics site: events reach the host only) */
        const val KEY = "eyJzdXBwbGllcl9pZCI6IjEiLCJwbGF1c2libGVfZG9tYWluZSI6IiIsIm1pYW1fb3JpZ2luIjoiZXhhbXBsZSIsIm9yaWdpbiI6Imh0dHBzOi8vZXhhbXBsZS50ZXN0IiwibWlhbV9lbnZpcm9ubWVudCI6IkRFViJ9"
    }
}
