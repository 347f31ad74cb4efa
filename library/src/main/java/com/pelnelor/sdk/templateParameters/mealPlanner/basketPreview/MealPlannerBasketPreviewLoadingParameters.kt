/*
 * Has no fields and only marks the basket preview loading state.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview

class MealPlannerBasketPreviewLoadingParameters
