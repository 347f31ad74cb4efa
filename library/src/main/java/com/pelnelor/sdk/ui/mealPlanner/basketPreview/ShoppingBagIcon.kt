/*
 * Shows the shop drawable as an icon tinted in the theme's primary colour.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
internal fun ShoppingBagIcon() {
    // A null contentDescription makes the icon decorative, so screen readers skip it.
    Icon(painterResource(R.drawable.mealzshop), contentDescription = null, tint = Colors.primary)
}
