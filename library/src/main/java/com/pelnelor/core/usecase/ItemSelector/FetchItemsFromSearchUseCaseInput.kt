/*
 * Holds the search text and ingredient id for an item search.
 */
package com.pelnelor.core.usecase.ItemSelector

data class FetchItemsFromSearchUseCaseInput (
    val search : String,
    val ingredientId : String
)
