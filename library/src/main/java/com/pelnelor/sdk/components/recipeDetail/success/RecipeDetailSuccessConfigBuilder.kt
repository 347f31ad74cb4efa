/*
 * Mutable counterpart of RecipeDetailSuccessConfig: each section starts at its default config. A
 * section can be replaced by assigning its var directly or by calling the block with the same
 * name. The block creates a new nested builder, runs the caller's lambda with that builder as
 * receiver, and stores the result of its build(). Because the nested builder is always new, a
 * second call to the same block replaces the first rather than extending it. Mixing direct
 * assignment and block calls works the same way: whichever runs last wins. build() then copies
 * every field into one immutable RecipeDetailSuccessConfig.
 */
package com.pelnelor.sdk.components.recipeDetail.success

import com.pelnelor.sdk.components.recipeDetail.success.footer.RecipeDetailSuccessFooterConfig
import com.pelnelor.sdk.components.recipeDetail.success.footer.RecipeDetailSuccessFooterConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.header.RecipeDetailHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.header.RecipeDetailHeaderConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.info.RecipeDetailInfoConfig
import com.pelnelor.sdk.components.recipeDetail.success.info.RecipeDetailInfoConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.ingredients.IngredientsConfig
import com.pelnelor.sdk.components.recipeDetail.success.ingredients.IngredientsConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.OftenDeletedProductsConfig
import com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.OftenDeletedProductsConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.product.ProductConfig
import com.pelnelor.sdk.components.recipeDetail.success.product.ProductConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.productListHeader.RecipeDetailProductListHeaderConfig
import com.pelnelor.sdk.components.recipeDetail.success.productListHeader.RecipeDetailProductListHeaderConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner.RecipeDetailSponsorBannerConfig
import com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner.RecipeDetailSponsorBannerConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.steps.RecipeDetailStepsConfig
import com.pelnelor.sdk.components.recipeDetail.success.steps.RecipeDetailStepsConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.swapper.SwapperConfig
import com.pelnelor.sdk.components.recipeDetail.success.swapper.SwapperConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.tag.RecipeDetailSuccessTagConfig
import com.pelnelor.sdk.components.recipeDetail.success.tag.RecipeDetailSuccessTagConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.UnavailableProductsConfig
import com.pelnelor.sdk.components.recipeDetail.success.unavailable.UnavailableProductsConfigBuilder

/**
 * Serves as the receiver of RecipeDetailConfigBuilder's success { } block. That block calls
 * build() as soon as the lambda returns, so only values set inside the lambda reach the result.
 */
class RecipeDetailSuccessConfigBuilder {
    var info: RecipeDetailInfoConfig = RecipeDetailInfoConfig()

    var ingredients: IngredientsConfig = IngredientsConfig()

    var oftenDeleted: OftenDeletedProductsConfig = OftenDeletedProductsConfig()

    var steps: RecipeDetailStepsConfig = RecipeDetailStepsConfig()

    var sponsorBanner: RecipeDetailSponsorBannerConfig = RecipeDetailSponsorBannerConfig()

    var header: RecipeDetailHeaderConfig = RecipeDetailHeaderConfig()

    var footer: RecipeDetailSuccessFooterConfig = RecipeDetailSuccessFooterConfig()

    var swapper: SwapperConfig = SwapperConfig()

    var tag: RecipeDetailSuccessTagConfig = RecipeDetailSuccessTagConfig()

    /**
     * Named products here but passed to the product parameter in build(), and its block is
     * products { }. Renaming either side means updating build() as well.
     */
    var products: ProductConfig = ProductConfig()
    var unavailable: UnavailableProductsConfig = UnavailableProductsConfig()
    var productListHeader: RecipeDetailProductListHeaderConfig =
        RecipeDetailProductListHeaderConfig()

    /**
     * Starts at 8, the same default RecipeDetailSuccessConfig uses, so leaving it untouched gives
     * the same result as omitting it. It has no block, and nothing checks its range.
     */
    var gapBetweenProducts: Int = 8

    /**
     * Every block below has this shape. Because the function is inline, the lambda body is copied
     * to the call site. The lambda configures a newly created builder and never sees the current
     * value of info.
     */
    inline fun info(init: RecipeDetailInfoConfigBuilder.() -> Unit) {
        val builder = RecipeDetailInfoConfigBuilder()
        builder.init()
        info = builder.build()
    }

    inline fun ingredients(init: IngredientsConfigBuilder.() -> Unit) {
        val builder = IngredientsConfigBuilder()
        builder.init()
        ingredients = builder.build()
    }

    inline fun products(init: ProductConfigBuilder.() -> Unit) {
        val builder = ProductConfigBuilder()
        builder.init()
        products = builder.build()
    }

    inline fun steps(init: RecipeDetailStepsConfigBuilder.() -> Unit) {
        val builder = RecipeDetailStepsConfigBuilder()
        builder.init()
        steps = builder.build()
    }

    inline fun sponsorBanner(init: RecipeDetailSponsorBannerConfigBuilder.() -> Unit) {
        val builder = RecipeDetailSponsorBannerConfigBuilder()
        builder.init()
        sponsorBanner = builder.build()
    }

    inline fun header(init: RecipeDetailHeaderConfigBuilder.() -> Unit) {
        val builder = RecipeDetailHeaderConfigBuilder()
        builder.init()
        header = builder.build()
    }

    inline fun footer(init: RecipeDetailSuccessFooterConfigBuilder.() -> Unit) {
        val builder = RecipeDetailSuccessFooterConfigBuilder()
        builder.init()
        footer = builder.build()
    }

    inline fun swapper(init: SwapperConfigBuilder.() -> Unit) {
        val builder = SwapperConfigBuilder()
        builder.init()
        swapper = builder.build()
    }

    inline fun tag(init: RecipeDetailSuccessTagConfigBuilder.() -> Unit) {
        val builder = RecipeDetailSuccessTagConfigBuilder()
        builder.init()
        tag = builder.build()
    }

    inline fun oftenDeleted(init: OftenDeletedProductsConfigBuilder.() -> Unit) {
        val builder = OftenDeletedProductsConfigBuilder()
        builder.init()
        oftenDeleted = builder.build()
    }

    inline fun unavailable(init: UnavailableProductsConfigBuilder.() -> Unit) {
        val builder = UnavailableProductsConfigBuilder()
        builder.init()
        unavailable = builder.build()
    }

    inline fun productListHeader(init: RecipeDetailProductListHeaderConfigBuilder.() -> Unit) {
        val builder = RecipeDetailProductListHeaderConfigBuilder()
        builder.init()
        productListHeader = builder.build()
    }

    @PublishedApi
    internal fun build(): RecipeDetailSuccessConfig {
        // Named arguments map the 13 fields onto the 13 constructor parameters. A new parameter
        // added to RecipeDetailSuccessConfig with a default would keep that default unless it is
        // also added to this builder and passed here.
        return RecipeDetailSuccessConfig(
            info = info,
            ingredients = ingredients,
            product = products,
            gapBetweenProducts = gapBetweenProducts,
            productListHeader = productListHeader,
            oftenDeleted = oftenDeleted,
            unavailable = unavailable,
            steps = steps,
            sponsorBanner = sponsorBanner,
            header = header,
            footer = footer,
            swapper = swapper,
            tag = tag
        )
    }

}
