/*
 * Holds a recipe id with a guest count that stays mutable and serializes through
 * kotlinx.serialization.
 */
package com.pelnelor.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RecipeInfos(val id: Int, var guests: Int)
