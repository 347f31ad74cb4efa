/*
 * Writes one basket entry into the basket held by BasketStore and saves the basket back, in a
 * coroutine launched on the class's own MainScope. An entry with the same id replaces the old one
 * in place; otherwise it is appended to the end. Failures, such as there being no basket, go to
 * RefreshBasketExceptionHandler and are logged rather than thrown to the caller, who only gets the
 * Job.
 */
package com.pelnelor.core.usecase.dynamicRecipeDetail

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.store.basket.BasketStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RefreshBasketFromDynamicRecipeDetailUseCase (
    private val basketStore: BasketStore = MiamDI.basketStore
) : ParameterisedUseCase<BasketEntry, Job>,
    CoroutineScope by MainScope() {

    /**
     * Keyed as a CoroutineExceptionHandler so that launch routes the missing-basket exception here
     * for logging.
     */
    private val coroutineHandler = RefreshBasketExceptionHandler(CoroutineExceptionHandler)

    override fun invoke(input: BasketEntry): Job =
        launch(coroutineHandler) {
            val nonNullBasket = basketStore.basket
                ?: throw IllegalStateException("No basket found in RefreshBasketFromDynamicRecipeDetailUseCase")

            val basketEntry: BasketEntry = input
            // -1 means either no matching id or no entry list; entries [x, y, z] where y has the
            // input's id give 1.
            val basketEntryIndex: Int =
                nonNullBasket.relationships?.basketEntries?.data?.indexOfFirst {
                    it.id == basketEntry.id
                } ?: -1

            // Replace the entry if it is already in the basket, otherwise append it
            if (nonNullBasket.relationships?.basketEntries != null) {
                nonNullBasket.relationships?.basketEntries?.data =
                    if (basketEntryIndex != -1) {
                        val mutableList: MutableList<BasketEntry> =
                            nonNullBasket.relationships?.basketEntries?.data?.toMutableList()
                                ?: throw IllegalStateException("List have change since index was found in RefreshBasketFromDynamicRecipeDetailUseCase")

                        mutableList[basketEntryIndex] = basketEntry
                        mutableList
                    } else {
                        nonNullBasket.relationships?.basketEntries?.data?.toMutableList()?.apply { add(basketEntry) }
                            ?: mutableListOf(basketEntry)
                    }
            }
            // Runs even when basketEntries is null, saving the basket unchanged.
            basketStore.setBasket(nonNullBasket)
        }
}
