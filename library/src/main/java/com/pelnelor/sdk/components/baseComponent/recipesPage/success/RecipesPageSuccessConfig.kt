/*
 * Holds the settings for the recipes page success state: the title config, the lazy list loader
 * config, and grid column count, spacing and padding values.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage.success

import com.pelnelor.sdk.components.baseComponent.lazyListLoader.LazyListLoaderConfig
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.title.RecipesPageSuccessTitleConfig

/**
 * Only lazyFetchLoader is a var, so it can be replaced after construction.
 */
class RecipesPageSuccessConfig(
    val title: RecipesPageSuccessTitleConfig = RecipesPageSuccessTitleConfig(),
    var lazyFetchLoader: LazyListLoaderConfig = LazyListLoaderConfig(),
    val numberOfColumns: Int = 2,
    val verticalSpacing: Int = 8,
    val horizontalSpacing: Int = 8,
    val listPadding: Int = 12,
)
