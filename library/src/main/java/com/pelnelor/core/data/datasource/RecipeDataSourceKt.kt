/*
 * Builds an include list that always starts with ingredients; null counts as empty and duplicates
 * drop, so [tags, ingredients] gives [ingredients, tags].
 */
package com.pelnelor.core.data.datasource

internal fun withIngredient(included: List<String>?): List<String> {
    val mList = mutableListOf("ingredients")
    mList.addAll(included ?: emptyList())
    return mList.distinct()
}
