/*
 * Adds or replaces the product chosen for one recipe ingredient in the current basket and returns
 * the updated basket entry as a Deferred started on the main scope. The coroutine reads the basket
 * from the store, first adds the ingredient's recipe with its guest count if the basket lacks it,
 * then asks the repository to store the product. It then looks up the selected item's price for
 * the current point of sale and price book and writes it into the entry. Finally it sends an add
 * or replace analytics event and removes the ingredient from the locally ignored products. A
 * missing basket, recipe id, item id or point of sale id fails the Deferred through error().
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.basketEntry.BasketEntryRepository
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Item
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basket.BasketStore
import com.pelnelor.core.usecase.basket.AddRecipeUseCaseInput
import com.pelnelor.core.usecase.basket.AddRecipesUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 * Each dependency defaults to its MiamDI instance, so callers can pass their own; the scope is
 * delegated to MainScope, so async runs on the main dispatcher.
 */
class AddProductUseCase(
    private val basketEntryRepository: BasketEntryRepository = MiamDI.basketEntryRepository,
    private val itemRepository: ItemRepository = MiamDI.itemRepository,
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val environment: Environment = MiamDI.environment,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
    private val analytics: Analytics = MiamDI.analyticsService
) : ParameterisedUseCase<AddProductUseCaseInput, Deferred<BasketEntry>>,
    CoroutineScope by MainScope() {

    val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in GetBasketEntryUseCase $throwable")
    }

    override fun invoke(input: AddProductUseCaseInput): Deferred<BasketEntry> {
        return async(coroutineHandler) {
            val basket = basketStore.state.value.basket
                ?: error("No basket id found in AddProductUseCase")
            val recipeId = input.ingredient.recipeId ?: error("Ingredient Belongs To No Recipe")
            // The recipe is awaited before the product is added, so the product call always runs
            // against a basket that already holds the recipe.
            if (!basket.hasRecipe(recipeId)) {
                basketStore.addEmptyRecipeToBasket(
                    recipeId,
                    addRecipe(basket, recipeId, input.guests).await()
                )
            }

            // Item selected before the update, used to tell an add from a replace
            val previousItem = input.basketEntry.relationships?.selectedItem?.data

            val basketEntry = basketEntryRepository.addProductToBasket(
                basket.id,
                input.basketEntry,
                input.ingredient,
                input.guests
            )

            // The item the repository actually selected is priced here, not the one sent in the
            // input.
            val id = basketEntry.attributes?.selectedItemId
                ?: error("No item id found in AddProductUseCase")

            val poSid =
                pointOfSaleStore.posId ?: error("No point of sale id found in AddProductUseCase")

            // A price of 3 ends up stored as "3.0", because it goes through Double before being
            // turned back into a string.
            val price = itemRepository.getPrice(
                id.toString(),
                poSid,
                environment.priceBook
            ).toDouble()

            val updatedSelectedItemRelation =
                basketEntry.relationships?.selectedItem?.data?.attributes?.copy(
                    price = price.toString()
                )

            val updatedSelectedItem =
                basketEntry.relationships?.selectedItem?.data?.copy(attributes = updatedSelectedItemRelation)
                    ?: error("No point of sale id found in AddProductUseCase")

            // The returned entry is changed in place, so the caller receives the priced item.
            basketEntry.relationships?.selectedItem?.data = updatedSelectedItem

            sendAnalyticsEvent(
                basketEntry.name,
                recipeId,
                updatedSelectedItem,
                previousItem
            )

            // Adding a product cancels an earlier choice to ignore this ingredient.
            updateIgnoredLocalList(input.ingredient.id)

            return@async basketEntry
        }
    }

    /**
     * recipeId must be numeric; otherwise toInt throws and the Deferred fails.
     */
    private fun addRecipe(basket: Basket, recipeId: String, guests: Int) =
        AddRecipesUseCase().invoke(
            AddRecipeUseCaseInput(
                basket,
                listOf(
                    RecipeInfos(
                        id = recipeId.toInt(),
                        guests = guests
                    )
                )
            )
        )

    /**
     * The list is written back only when it holds the id, and remove drops just the first match.
     */
    private fun updateIgnoredLocalList(ingredientId: String) {
        UserPreferencesInstance.instance.getListOrNull("ignore_products")?.apply {
            if (this.contains(ingredientId)) {
                val newList = this.toMutableList()
                newList.remove(ingredientId)
                UserPreferencesInstance.instance.putList("ignore_products", newList)
            }
        }
    }

    private fun sendAnalyticsEvent(
        basketEntryName: String,
        recipeId: String,
        currentItem: Item,
        oldItem: Item?
    ) {
        // An unchanged item id counts as an add. With no previous item, oldItem?.id is null, so
        // unless currentItem.id is also null, the replace branch runs with null previous fields.
        if (currentItem.id == oldItem?.id) {
            analytics.sendEvent(
                "entry.add",
                "",
                Analytics.PlausibleProps(
                    recipeId = recipeId,
                    productName = basketEntryName,
                    productId = currentItem.id,
                    productEAN = currentItem.attributes?.ean
                )
            )
        } else {
            analytics.sendEvent(
                "entry.replace",
                "",
                Analytics.PlausibleProps(
                    recipeId = recipeId,
                    productName = basketEntryName,
                    previousProductId = oldItem?.id,
                    previousProductEAN = oldItem?.attributes?.ean,
                    newProductId = currentItem.id,
                    newProductEAN = currentItem.attributes?.ean
                )
            )
        }
    }
}
