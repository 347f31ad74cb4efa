/*
 * Builds meal screen state from the basket store and keeps it in step with basket notifications.
 * On construction it registers a basket listener, builds state once from whatever the store holds,
 * then asks the store to check basket loading. Each BasketReloaded or BasketUpdating notification
 * calls rebuild. Rebuild reads the store's basket recipes and entries and writes Empty, Loading,
 * or Success with a price and count derived from the entries. UI events are accepted but ignored.
 */
package com.pelnelor.core.viewModels.myMeal

import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.helpers.active
import com.pelnelor.core.helpers.available
import com.pelnelor.core.helpers.forRecipes
import com.pelnelor.core.helpers.price
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.store.basket.BasketStore
import kotlinx.coroutines.Job

open class MyMealViewModel :
    BaseViewModel<MyMealContract.Event, MyMealContract.State, MyMealContract.Effect>() {
    internal val basketStore: BasketStore = MiamDI.basketStore
    internal val basketNotifier: Notifier<BasketNotification> = MiamDI.basketNotifier

    init {
        // Registering before checkBasketLoading means a reload notification sent after that check
        // is not missed.
        registerListeners()
        basketStore.checkBasketLoading()
    }

    override fun registerListeners() {
        // Basket listener
        addListener("Basket", listenBasketEffectChanges())
        // Building once here gives a state straight away, so a basket with no recipes shows Empty
        // instead of staying in the initial Loading.
        rebuild(false)
    }

    /**
     * Event has no subtypes, so there is nothing to handle.
     */
    override fun handleEvent(event: MyMealContract.Event) {}

    override fun createInitialState(): MyMealContract.State =
        MyMealContract.State(
            recipes = BasicUiState.Loading,
            totalPrice = 0.0,
            productCount = 0,
        )

    /** Listeners **/

    private fun listenBasketEffectChanges(): Job =
        basketNotifier.listen { basketEffect ->
            when (basketEffect) {
                is BasketNotification.BasketReloaded -> rebuild(false)
                is BasketNotification.BasketUpdating -> rebuild(true)
                else -> Unit
            }
        }

    /**
     * basketUpdating only matters when there are no recipes. With a null basket and false, the
     * state becomes Empty, 0.0 and 0. With true, it becomes Loading and the previous totalPrice
     * and productCount are kept.
     */
    internal open fun rebuild(
        basketUpdating: Boolean,
    ) {
        // A null basket is treated the same as one with no recipes.
        val recipes = basketStore.basket?.recipes.orEmpty()
        if (recipes.isEmpty()) {
            if (!basketUpdating) {
                setState {
                    copy(
                        recipes = BasicUiState.Empty,
                        totalPrice = 0.0,
                        productCount = 0,
                    )
                }
            } else {
                setState {
                    copy(
                        recipes = BasicUiState.Loading,
                    )
                }
            }
            return
        }
        // Price and count use the same chain, active(), available(), forRecipes(recipes). The
        // count is the size of the list that price() is called on.
        setState {
            copy(
                recipes = BasicUiState.Success(recipes),
                totalPrice = basketStore.entries.active().available().forRecipes(recipes).price(),
                productCount = basketStore.entries.active().available().forRecipes(recipes).size,
            )
        }
    }
}
