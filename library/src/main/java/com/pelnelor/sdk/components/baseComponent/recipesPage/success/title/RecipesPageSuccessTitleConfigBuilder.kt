/*
 * Takes an optional custom title view and wraps it in a config, keeping the built-in view if none
 * is set.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success.title

import kotlin.PublishedApi

class RecipesPageSuccessTitleConfigBuilder {
    var view: RecipesPageSuccessTitle = RecipesPageSuccessTitleImp()

    @PublishedApi
    internal fun build() = RecipesPageSuccessTitleConfig(
        view = view
    )
}
