/*
 * Android view that hosts a Compose meal-plan recap: it collects the view model's UI state, maps
 * meal count and total price into recap parameters, and renders them through the view registered
 * in TemplateDI.
 */
package com.pelnelor.sdk.components.mealPlanner.recap

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView

import com.pelnelor.core.sdk.viewModels.mealPlanner.recap.MealPlannerRecapViewModel
import com.pelnelor.sdk.di.TemplateDI
import com.pelnelor.sdk.templateParameters.mealPlanner.recap.MealPlannerRecapParameters

class MealPlannerRecap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {

  private val recapVM: MealPlannerRecapViewModel = MealPlannerRecapViewModel()

  /**
   * Called when the recap action fires; the parameters get a lambda that reads this field at call
   * time, so reassigning it after composition still takes effect.
   */
  var action: () -> Unit = {}

  @Composable
  override fun Content() {
    val uiState by recapVM.uiState.collectAsState()
    TemplateDI.mealPlannerRecap.view.Content(
      state = MealPlannerRecapParameters(
        numberOfMeals = uiState.numberOfMeals,
        priceOfMeals = uiState.totalPrice,
        action = { action() }
      )
    )
  }

}
