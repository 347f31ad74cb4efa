/*
 * Marks a basket entry as ignored inside a coroutine started on the main scope, and returns the
 * result as a Deferred. An entry that is already ignored comes back unchanged. Otherwise the
 * ingredient id is appended to the "ignore_products" list in user preferences. An initial entry
 * then gets a local copy with status "ignored" and no repository calls. Any other entry is removed
 * from the current basket through the repository, its selected item gets a refreshed price and an
 * "entry.delete" analytics event is sent.
 */
package com.pelnelor.core.usecase.product

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.basketEntry.BasketEntryRepository
import com.pelnelor.core.data.repository.item.ItemRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.Ingredient
import com.pelnelor.core.services.Analytics
import com.pelnelor.core.services.UserPreferencesInstance
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.basket.BasketStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

class IgnoreProductUseCase(
    private val basketStore: BasketStore = MiamDI.basketStore,
    private val basketEntryRepository: BasketEntryRepository = MiamDI.basketEntryRepository,
    private val itemRepository: ItemRepository = MiamDI.itemRepository,
    private val environment: Environment = MiamDI.environment,
    private val pointOfSaleStore: PointOfSaleStore = MiamDI.pointOfSaleStore,
) : ParameterisedUseCase<IgnoreProductUseCaseInput, Deferred<BasketEntry>>, CoroutineScope by MainScope() {

    val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in IgnoreProductUseCase $throwable")
    }

    override fun invoke(input: IgnoreProductUseCaseInput): Deferred<BasketEntry> = this.async {
        // Returning here, before the preferences update, keeps an already-ignored entry from
        // adding its ingredient id to the list a second time.
        if (input.basketEntry.isIgnored)
            return@async input.basketEntry

        // Runs before the initial check, so initial entries are recorded in the ignore list too.
        updateLocalIgnoreList(input.ingredient)

        // If attributes is null, the returned copy keeps null attributes and carries no status.
        if (input.basketEntry.isInitial)
            return@async input.basketEntry.copy(
                attributes = input.basketEntry.attributes?.copy(
                    status = "ignored"
                )
            )

        // A missing basket, item id or point-of-sale id throws IllegalStateException inside the
        // coroutine, so callers see it when they await the Deferred.
        val basketId =
            basketStore.state.value.basket?.id
                ?: throw IllegalStateException("No basket id found in IgnoreProductUseCase")

        return@async basketEntryRepository.removeProductFromBasket(
            basketId,
            input.basketEntry,
            input.ingredient,
            input.guests
        ).let {
            val itemId = it.attributes?.selectedItemId
                ?: throw IllegalStateException("No item id found in AddProductUseCase")
            // The price passes through Double before it is written back as text, so a price of 2
            // is stored in priceHT as "2.0".
            val price = itemRepository.getPrice(
                itemId.toString(),
                pointOfSaleStore.posId ?: throw IllegalStateException("No point of sale id found in AddProductUseCase"),
                environment.priceBook
            ).toDouble()
            val itemAttribute = it.relationships?.selectedItem?.data?.attributes?.copy(
                priceHT = price.toString()
            )
            // Throws if any link from relationships down to the selected item's data is null.
            val item = it.relationships?.selectedItem?.data?.copy(attributes = itemAttribute)
                ?: throw IllegalStateException("No point of sale id found in AddProductUseCase")
            // Changes the entry returned by the repository in place, so that same object carries
            // the refreshed price back to the caller.
            it.relationships?.selectedItem?.data = item

            MiamDI.analyticsService.sendEvent(
                "entry.delete",
                "",
                Analytics.PlausibleProps(
                    recipeId = input.ingredient.recipeId,
                    entryName = input.basketEntry.name,
                    itemEan = item.attributes?.ean,
                    selectedItemId = item.id
                )
            )
            it
        }
    }

    private fun updateLocalIgnoreList(ingredient: Ingredient) {
        // Starts from an empty list when no stored list exists.
        UserPreferencesInstance.instance.getListOrNull("ignore_products")?.let { ignoreProducts ->
            addIngredientIdToIgnoredList(ingredient, ignoreProducts)
        } ?: run {
            addIngredientIdToIgnoredList(ingredient)
        }
    }

    /**
     * Appends without checking for duplicates, then writes the whole list back under the same key.
     */
    private fun addIngredientIdToIgnoredList(ingredient: Ingredient, idList: List<String> = emptyList()) {
        val newIgnoredProducts = idList.toMutableList()
        newIgnoredProducts.add(ingredient.id)
        UserPreferencesInstance.instance.putList("ignore_products", newIgnoredProducts)
    }

}
