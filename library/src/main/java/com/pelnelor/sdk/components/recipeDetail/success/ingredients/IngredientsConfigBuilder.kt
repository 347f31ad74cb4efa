/*
 * Mutable builder; build copies whatever view is currently assigned into a new IngredientsConfig.
 */
package com.pelnelor.sdk.components.recipeDetail.success.ingredients

class IngredientsConfigBuilder {
    var view: Ingredients = IngredientsImp()

    @PublishedApi
    internal fun build(): IngredientsConfig {
        return IngredientsConfig(view)
    }
}
