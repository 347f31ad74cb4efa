/*
 * Wraps one basket preview line as a composable lambda. Invoking it renders the line through the
 * planner's CollapsableRecipe, passing the router outlet and remove callback through unchanged.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import androidx.compose.runtime.Composable
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet

internal class CollapsableRecipeComposable(
  private val planner: MealPlannerBasketPreview,
  private val line: BasketPreviewLine,
  private val modal: RouterOutlet,
  private val removeRecipe: () -> Unit
) : @Composable () -> Unit {

  @Composable
  override fun invoke() = planner.CollapsableRecipe(line, modal, removeRecipe)

}
