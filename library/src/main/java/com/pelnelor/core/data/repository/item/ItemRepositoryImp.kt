/*
 * Finds items for an ingredient or a search text at the current point of sale and fills each
 * item's price from the data source. If the store has no point-of-sale id, search and
 * fetchWithIngredientId log an error and return an empty list. getPrice keeps a map from item id
 * to price, which resetLocalItemPrice empties. The list methods call itemDataSource.getPrice
 * directly, so they neither read nor fill that map.
 */
package com.pelnelor.core.data.repository.item

import com.pelnelor.core.data.datasource.ItemDataSource
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Item
import com.pelnelor.core.model.ItemAttributes
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore

internal class ItemRepositoryImp(
    private val posStore: PointOfSaleStore,
    private val itemDataSource: ItemDataSource,
    private val environment: Environment
) :
    ItemRepository {

    // Prices already fetched, by item id
    private val localItemPrice: MutableMap<String, Double> = mutableMapOf()

    /**
     * After clearing, the next getPrice call for any item goes back to the data source.
     */
    override fun resetLocalItemPrice() {
        localItemPrice.clear()
    }

    override suspend fun search(search: String, ingredientId: String): List<Item> {
        val posId = posStore.getPosId()
        posId ?: run {
            LogHandler.error("Point of sale not found or incorrect")
            return listOf()
        }

        return itemDataSource.search(search, posId, ingredientId).map {
            // Only items with attributes get a price request. Items without attributes come back
            // with attributes set to null.
            if (it.attributes != null) {

                val price = itemDataSource.getPrice(it.id, posId, environment.priceBook)
                // The Double is stored as its string form; a price of 2.5 becomes "2.5".
                it.copy(attributes = it.attributes.copy(price = price.toString()))
            } else it.copy(attributes = null)
        }
    }

    // FETCH AVALAIBLELS PRODUCTS
    override suspend fun fetchWithIngredientId(ingredientId: String): List<Item> {
        val posId = posStore.getPosId()

        posId ?: run {
            LogHandler.error("Point of sale not found or incorrect")
            return listOf()
        }
        val items = itemDataSource.fetchWithIngredientId(ingredientId, posId).toMutableList()
        return items.map {
            if (it.attributes != null) {
                val price = itemDataSource.getPrice(it.id, posId, environment.priceBook)
                it.copy(attributes = it.attributes.copy(price = price.toString()))
            } else it.copy(attributes = null)
        }
    }

    // Get item price with item id / shop id / categorie (pricebook)
    override suspend fun getPrice(itemId: String, posId: String, priceBook: String): Double {
        // A hit is looked up by itemId alone, so posId and priceBook are ignored once a price is
        // held. For example, getPrice("a", "p1", "b") followed by getPrice("a", "p2", "b") returns
        // the first result.
        localItemPrice[itemId]?.let {
            return it
        }

        val itemPrice = itemDataSource.getPrice(itemId, posId, priceBook)

        localItemPrice[itemId] = itemPrice
        return itemPrice
    }
}
