/*
 * Holds the immutable settings for the recipe detail success state, one read-only property per
 * section. Every property has a default, so a caller can leave out any section or all of them and
 * still get a complete config.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import com.pelnelor.sdk.components.recipeDetail.success.footer.RecipeDetailSuccessFooterConfig
import com.pelnelor.sdk.components.recipeDetail.success.header.RecipeDetailHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.info.RecipeDetailInfoConfig
import com.pelnelor.sdk.components.recipeDetail.success.ingredients.IngredientsConfig
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.OftenDeletedProductsConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.ProductConfig
import com.pelnelor.sdk.components.recipeDetail.success.productListHeader.RecipeDetailProductListHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner.RecipeDetailSponsorBannerConfig
import com.pelnelor.sdk.components.recipeDetail.success.steps.RecipeDetailStepsConfig
import com.pelnelor.sdk.components.recipeDetail.success.swapper.SwapperConfig
import com.pelnelor.sdk.components.recipeDetail.success.tag.RecipeDetailSuccessTagConfig
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.UnavailableProductsConfig

/**
 * RecipeDetailConfigBuilder.build() passes this class whole as its success value. Its fields are
 * vals, so changing one section means building a new instance, usually through
 * RecipeDetailSuccessConfigBuilder. gapBetweenProducts defaults to 8, the same default that
 * builder uses. Nothing here checks its range, so a zero or negative value is passed through
 * unchanged.
 */
class RecipeDetailSuccessConfig(
    val info: RecipeDetailInfoConfig = RecipeDetailInfoConfig(),
    val ingredients: IngredientsConfig = IngredientsConfig(),
    val product: ProductConfig = ProductConfig(),
    val gapBetweenProducts: Int = 8,
    val productListHeader: RecipeDetailProductListHeaderConfig = RecipeDetailProductListHeaderConfig(),
    val oftenDeleted: OftenDeletedProductsConfig = OftenDeletedProductsConfig(),
    val unavailable: UnavailableProductsConfig = UnavailableProductsConfig(),
    val steps: RecipeDetailStepsConfig = RecipeDetailStepsConfig(),
    val sponsorBanner: RecipeDetailSponsorBannerConfig = RecipeDetailSponsorBannerConfig(),
    val header: RecipeDetailHeaderConfig = RecipeDetailHeaderConfig(),
    val footer: RecipeDetailSuccessFooterConfig = RecipeDetailSuccessFooterConfig(),
    val swapper: SwapperConfig = SwapperConfig(),
    val tag: RecipeDetailSuccessTagConfig = RecipeDetailSuccessTagConfig()
)
