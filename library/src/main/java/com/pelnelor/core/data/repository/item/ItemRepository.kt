/*
 * Declares item lookup by ingredient or by search text, price lookup per point of sale and price
 * book, and a reset for locally held prices.
 */
package com.pelnelor.core.data.repository.item

import com.pelnelor.core.model.Item

interface ItemRepository {
    suspend fun fetchWithIngredientId(ingredientId: String): List<Item>
    suspend fun search(search: String, ingredientId: String): List<Item>

    suspend fun getPrice(
        itemId: String,
        posId: String,
        priceBook: String
    ): Double

    fun resetLocalItemPrice()
}
