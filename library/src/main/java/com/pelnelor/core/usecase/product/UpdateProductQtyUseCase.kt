/*
 * Changes a basket entry's quantity in a coroutine on the main scope. The repository update runs
 * first, and its result feeds a quantity-change analytics event. Then the selected item's price is
 * fetched again and written into the entry before the Deferred completes with it.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.basketEntry.BasketEntryRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.usecase.item.FetchItemPriceUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class UpdateProductQtyUseCase(
    private val basketEntryRepository:
        BasketEntryRepository = MiamDI.basketEntryRepository,
): ParameterisedUseCase<UpdateProductQtyUseCaseInput, Deferred<BasketEntry>>,
   CoroutineScope by MainScope()
{
    val coroutineHandler =
        CoroutineExceptionHandler { _, throwable ->
            LogHandler
                .error("Miam error in UpdateProductQtyUseCase $throwable")
        }

    /**
     * Returns at once; the caller awaits the Deferred to get the updated entry.
     */
    override fun invoke(input: UpdateProductQtyUseCaseInput) = async(coroutineHandler) {
        val newBasketEntry = basketEntryRepository.updateBasketEntry(input.basketEntry)
        // productQtyChange is the old count minus the stored quantity, with a missing quantity
        // counting as 0: oldCount 3 and quantity 5 give "-2".
        MiamDI.analyticsService.sendEvent(
            "entry.change-quantity",
            "",
            Analytics.PlausibleProps(
                recipeId = input.recipeId,
                basketName = newBasketEntry.name,
                productId = newBasketEntry.selectedItem?.id,
                productEan = newBasketEntry.selectedItem?.attributes?.ean,
                productQtyChange = (input.oldCount - (newBasketEntry.attributes?.quantity ?: 0)).toString(),
                quantityChanged = true
            )
        )
        val fetchedBasketEntry = newBasketEntry

        // Re-fetch the price of the selected item
        fetchedBasketEntry.relationships?.let { relationships ->
            relationships.selectedItem?.let { selectedItem ->
                relationships.selectedItem?.apply {
                    // Suspends until the price fetch completes, then replaces the relationship's
                    // data in place, so the returned entry carries the fetched price.
                    this.data = FetchItemPriceUseCase().invoke(selectedItem.data).await()
                }
            }
        }

        fetchedBasketEntry
    }
}
