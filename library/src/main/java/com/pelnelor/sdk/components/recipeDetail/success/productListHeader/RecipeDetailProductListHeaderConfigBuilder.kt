/*
 * Mutable builder: callers assign view, then build passes it into a config whose view cannot be
 * reassigned.
 */
package com.pelnelor.sdk.components.recipeDetail.success.productListHeader

class RecipeDetailProductListHeaderConfigBuilder {
    var view: RecipeDetailProductListHeader = RecipeDetailProductListHeaderImp()

    /**
     * PublishedApi lets public inline functions call this internal build.
     */
    @PublishedApi
    internal fun build(): RecipeDetailProductListHeaderConfig =
        RecipeDetailProductListHeaderConfig(view)
}
