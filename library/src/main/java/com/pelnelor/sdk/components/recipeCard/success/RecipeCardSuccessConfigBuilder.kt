/*
 * Mutable builder whose view is copied into a RecipeCardSuccessConfig.
 */
package com.pelnelor.sdk.components.recipeCard.success

import kotlin.PublishedApi

class RecipeCardSuccessConfigBuilder {
    var view: RecipeCardSuccess = RecipeCardSuccessImp()

    @PublishedApi
    internal fun build() = RecipeCardSuccessConfig(
        view = view,
    )
}
