package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Item

/**
 * Item lookups scoped to a point of sale.
 */
interface ItemDataSource {
    suspend fun getPrice(itemId: String, posId: String, priceBook: String): Double
    suspend fun search(search: String, posId: String, ingredientId: String): List<Item>
    suspend fun fetchWithIngredientId(ingredientId: String, posId: String): List<Item>
}
