/*
 * Maps icon roles to drawable resource ids in one read-only object, and several roles share a
 * drawable. The ids are fixed when the object loads, so a role can get a different icon only by
 * changing its line here.
 */
package com.pelnelor.kmm_miam_sdk.android.ressource

import com.pelnelor.kmm_miam_sdk.android.R

/** Drawable ids of the library's icons, read by the components and their customization objects. */
object Image {
    val plus = R.drawable.mealzplus
    val less = R.drawable.mealzminus
    val toggleCaret = R.drawable.mealzcaret
    val favorite = R.drawable.mealzheart
    val favoriteFilled = R.drawable.mealzheartfilled
    val delete = R.drawable.mealztrash
    val swap = R.drawable.mealzswap
    val cart = R.drawable.mealzbasket
    val check = R.drawable.mealzcheck
    /**
     * arrow, previous and navigationGreaterThan resolve to the same id and always look alike.
     * Giving one of them its own drawable means editing only that line.
     */
    val arrow = R.drawable.mealzarrow
    val previous = R.drawable.mealzarrow
    val navigationGreaterThan = R.drawable.mealzarrow
    val kebab = R.drawable.mealzmenu
    val look = R.drawable.mealzeye
    val undo = R.drawable.mealzreset
    val close = R.drawable.ui_icon_close
    val MiamTime = R.drawable.mealztime
    /**
     * MiamDifficulty, recipeIdea and recipeId share one drawable in the same way.
     */
    val MiamDifficulty = R.drawable.mealzchefhat
    val recipeIdea = R.drawable.mealzchefhat
    val recipeId = R.drawable.mealzchefhat
    val wallowPot = R.drawable.mealzpan
    val miamDefaultIngredient = R.drawable.mealzcutlery
    val miamEmpty = R.drawable.mealzfeelingblue
    val budgetHomeBackground = R.drawable.mealzmealplannercta
    val iconHeader = R.drawable.ic_header
    val trait = R.drawable.ic_trait
}
