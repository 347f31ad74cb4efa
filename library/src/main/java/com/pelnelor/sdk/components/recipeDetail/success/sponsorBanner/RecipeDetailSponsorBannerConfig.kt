/*
 * Holds the sponsor banner view, defaulting to a new RecipeDetailSponsorBannerImp.
 */
package com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner

class RecipeDetailSponsorBannerConfig(
    val view: RecipeDetailSponsorBanner = RecipeDetailSponsorBannerImp(),
)
