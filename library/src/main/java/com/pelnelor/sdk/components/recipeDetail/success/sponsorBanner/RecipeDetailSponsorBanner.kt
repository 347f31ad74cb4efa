/*
 * Contract for a replaceable Compose view that draws the recipe detail sponsor banner.
 */
package com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner

import androidx.compose.runtime.Composable

interface RecipeDetailSponsorBanner {
    @Composable
    fun Content(parameters: RecipeDetailSponsorBannerParameters)
}
