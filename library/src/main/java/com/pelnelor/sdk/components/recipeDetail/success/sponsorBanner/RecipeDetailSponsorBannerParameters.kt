/*
 * Input for the banner: the sponsor to show and a callback that opens that sponsor's detail.
 */
package com.pelnelor.sdk.components.recipeDetail.success.sponsorBanner

import com.pelnelor.core.model.Sponsor

data class RecipeDetailSponsorBannerParameters(
    val sponsor: Sponsor,
    val openSponsorDetail: (Sponsor) -> Unit,
)
