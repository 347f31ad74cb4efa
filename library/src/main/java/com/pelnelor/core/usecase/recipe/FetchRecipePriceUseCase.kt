/*
 * Produces a recipe's price for a guest count as a Deferred that runs in a main-thread coroutine
 * scope. If the recipe is in the basket, it adds up the absolute prices of that recipe's selected
 * basket entries. Before adding, it refreshes the item price of any entry whose absolute price is
 * zero. If the recipe is not in the basket, or that total is not positive, it asks the recipe
 * repository instead.
 */
package com.pelnelor.core.usecase.recipe

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.recipe.RecipeRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.RecipePricing
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.usecase.item.FetchItemPriceUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class FetchRecipePriceUseCase(
    private val recipeRepository: RecipeRepository = MiamDI.recipeRepository,
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val environment: Environment = MiamDI.environment,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore
) : ParameterisedUseCase<FetchRecipePriceUseCaseInput, Deferred<RecipePricing>>, CoroutineScope by MainScope() {
    override fun invoke(input: FetchRecipePriceUseCaseInput): Deferred<RecipePricing> = async {
        if (basketStore.recipeIsInBasket(input.recipeId)) {
            val localPrice = getLocalPrice(input)

            // A zero total, from no matching entries or none priced, falls through to the
            // repository price.
            if (localPrice.price > 0.0) {
                return@async localPrice
            }
        }


        // The exception for a missing point of sale id is thrown inside the Deferred, so callers
        // see it on await.
        return@async recipeRepository.getRecipePrice(
            input.recipeId,
            pointOfSaleStore.posId ?: throw IllegalStateException("Can't get price without a valid point of sale in FetchRecipePriceUseCase"),
            environment.priceBook,
            input.guests
        )
    }

    private suspend fun getLocalPrice(input: FetchRecipePriceUseCaseInput): RecipePricing {
        // Entries must be in the basket, have a selected item and list this recipe among their
        // recipe ids; recipeId is parsed with toInt for that check.
        val totalPrice = (basketStore.basket
            ?: throw IllegalStateException("Can't get price without a valid basket in FetchRecipePriceUseCase"))
            .relationships?.basketEntries?.data
            ?.filter { it.isInBasket && it.selectedItem != null && it.attributes?.recipeIds?.contains(input.recipeId.toInt()) == true }
            ?.map { if (it.selectedItem != null && it.absolutePrice == 0.0) addPriceToSelectedItems(it) else it }
            ?.sumOf { it.absolutePrice }
        // The per-guest price is the total divided by guests, so 12.0 for 3 guests gives 4.0.
        return RecipePricing(totalPrice ?: 0.0, input.guests, (totalPrice ?: 0.0) / input.guests)
    }

    private suspend fun addPriceToSelectedItems(basketEntry: BasketEntry): BasketEntry {
        val relationShips = basketEntry.relationships ?: return basketEntry
        val selectedItem = relationShips.selectedItem
            ?.apply {
                // The selected item's data is replaced by the priced result of
                // FetchItemPriceUseCase, which is awaited, so the entry is changed in place.
                data = FetchItemPriceUseCase().invoke(data).await()
            }
        relationShips.selectedItem = selectedItem
        return basketEntry
    }
}
