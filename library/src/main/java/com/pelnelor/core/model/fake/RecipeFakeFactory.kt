/*
 * Builds Recipe values from optional parts; the defaults give the "-1" id, a "Recipe" title, an
 * empty media URL and no relationships, so isSponsored is false and sortedStep is empty.
 */
package com.pelnelor.core.model.fake

import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipeAttributes
import com.pelnelor.core.model.RecipeRelationships

/** Recipes for UI previews. */
object RecipeFakeFactory {
    const val FAKE_ID = "-1"

    fun create(
        id: String = FAKE_ID,
        attributes: RecipeAttributes? = createAttributes(),
        relationships: RecipeRelationships? = null,
    ): Recipe = Recipe(id, attributes, relationships)

    fun createAttributes(): RecipeAttributes = RecipeAttributes(title = "Recipe", mediaUrl = "")
}
