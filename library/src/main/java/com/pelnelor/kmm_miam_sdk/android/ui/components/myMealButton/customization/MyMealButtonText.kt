package com.pelnelor.kmm_miam_sdk.android.ui.components.myMealButton.customization

/**
 * Various text used in the "My meal" button.
 */

@Suppress("DeprecatedCallableAddReplaceWith")
object MyMealButtonText {
    /**
     * Text displayed when the "My meal" collection contains one meal.
     */
    @Deprecated("Use Localisation.MyMeals.mealsAdded instead")
    var singleMealText: String = ""

    /**
     * Text displayed when the "My meal" collection contains more than one meal.
     */
    @Deprecated("Use Localisation.MyMeals.mealsAdded instead")
    var multipleMealText: String = ""
}
