package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("baskets")
data class Basket(
    override val id: String,
    override val attributes: BasketAttributes? = null,
    override val relationships: BasketRelationships? = null,
) : Record() {

    /** The recipes of recipesInfos, filled on the client (see rebuildRecipesRelationships). */
    @Transient
    var recipes: List<Recipe> = emptyList()

    companion object : AttributesField(Basket::class) {
        // The entries come with their items, so the basket can be shown without more calls.
        override val defaultIncluded: List<String>
            get() = listOf("basket-entries", "basket-entries.items", "basket-entries.selected-item")
    }

    /** recipeId is the String form of the Int id in recipesInfos. */
    fun hasRecipe(recipeId: String): Boolean = attributes?.recipesInfos.orEmpty().any { it.id.toString() == recipeId }

    /** -1 when the basket does not hold the recipe. */
    fun guestsForRecipe(recipeId: String): Int =
        attributes?.recipesInfos.orEmpty().firstOrNull { it.id.toString() == recipeId }?.guests ?: -1

    fun missingRecipesIds(existingRecipes: List<Recipe> = emptyList()): List<String> =
        attributes?.recipesInfos.orEmpty().map { it.id.toString() }.filter { id -> existingRecipes.none { it.id == id } }

    /** Sets recipes, in recipesInfos order, from the given ones; changes this basket and returns it. */
    fun rebuildRecipesRelationships(missingRecipes: List<Recipe>, existingRecipes: List<Recipe> = emptyList()): Basket {
        val known = missingRecipes + existingRecipes
        recipes = attributes?.recipesInfos.orEmpty().mapNotNull { info -> known.firstOrNull { it.id == info.id.toString() } }
        return this
    }

    /** A copy where the entry with the same id is replaced; recipes are kept. */
    fun updateBasketEntry(basketEntry: BasketEntry): Basket {
        val entries = relationships?.basketEntries?.data.orEmpty().map { if (it.id == basketEntry.id) basketEntry else it }
        return copy(relationships = BasketRelationships(BasketEntryRelationshipList(entries))).also { it.recipes = recipes }
    }
}
