/*
 * Mutable builder: callers set view, then build passes it into a config whose view cannot be
 * reassigned.
 */
package com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner

class RecipeDetailSponsorBannerConfigBuilder {
    var view: RecipeDetailSponsorBanner = RecipeDetailSponsorBannerImp()

    /**
     * Published so that public inline functions can call it.
     */
    @PublishedApi
    internal fun build(): RecipeDetailSponsorBannerConfig =
        RecipeDetailSponsorBannerConfig(view)
}
