/*
 * Builds the basket preview success state's configuration through a DSL, combining settings for
 * the recipe row, found products and not-in-basket products sections. Each property starts from
 * its config's default and can be assigned directly or replaced by the matching inline function,
 * which runs the given block on a fresh sub-builder and stores the result. build reads the
 * properties only when it is called, so the last assignment or block for a section wins.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success

import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.FoundProductsConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.FoundProductsConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.NotInBasketProductsConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.notInBasket.NotInBasketProductsConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow.MealPlannerBasketPreviewSuccessRecipeRowConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.recipeRow.MealPlannerBasketPreviewSuccessRecipeRowConfigBuilder

import kotlin.PublishedApi

public class MealPlannerBasketPreviewSuccessConfigBuilder {
    /**
     * Configure MealPlannerBasketPreviewSuccessRecipeRowConfig.
     */
    public var recipe: MealPlannerBasketPreviewSuccessRecipeRowConfig = MealPlannerBasketPreviewSuccessRecipeRowConfig()

    /**
     * Configure FoundProductsConfig.
     */
    public var foundProducts: FoundProductsConfig = FoundProductsConfig()

    /**
     * Configure NotInBasketProductsConfig.
     */
    public var notInBasketProducts: NotInBasketProductsConfig = NotInBasketProductsConfig()

    /**
     * Each call starts from a new builder, so settings from an earlier recipe block are discarded
     * rather than merged.
     */
    public inline fun recipe(init: MealPlannerBasketPreviewSuccessRecipeRowConfigBuilder.() -> Unit) {
        val builder = MealPlannerBasketPreviewSuccessRecipeRowConfigBuilder()
        builder.init()
        recipe = builder.build()
    }

    public inline fun foundProducts(init: FoundProductsConfigBuilder.() -> Unit) {
        val builder = FoundProductsConfigBuilder()
        builder.init()
        foundProducts = builder.build()
    }

    public inline fun notInBasketProducts(init: NotInBasketProductsConfigBuilder.() -> Unit) {
        val builder = NotInBasketProductsConfigBuilder()
        builder.init()
        notInBasketProducts = builder.build()
    }

    /**
     * PublishedApi lets public inline functions call this internal method; the foundProducts
     * property is passed to the config's singular foundProduct parameter.
     */
    @PublishedApi
    internal fun build(): MealPlannerBasketPreviewSuccessConfig = MealPlannerBasketPreviewSuccessConfig(
        recipe = recipe,
        foundProduct = foundProducts,
        notInBasketProducts = notInBasketProducts,
    )
}
