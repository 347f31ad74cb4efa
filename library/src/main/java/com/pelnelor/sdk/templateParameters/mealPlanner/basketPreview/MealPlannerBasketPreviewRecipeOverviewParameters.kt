package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

import androidx.compose.runtime.Composable

/**
 * A data class representing an overview of a meal planner basket preview recipe.
 */
data class MealPlannerBasketPreviewRecipeOverviewParameters(
    val id: String,
    val picture: String,
    val name: String,
    val productCount: Int,
    val guestNumber: Int,
    val totalPrice: Double,
    val isRecommendedProduct: Boolean,
    val isCollapsed: Boolean,
    val isDeleting: Boolean,
    val isReloading: Boolean,
    val toggleProductRecommendation: () -> Unit,
    val toggleCollapse: () -> Unit,
    val openRecipeDetail: () -> Unit,
    val onGuestChange: (Int) -> Unit,
    val delete: () -> Unit,
    val Content: @Composable () -> Unit
)
