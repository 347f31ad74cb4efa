/*
 * Builds three composable lambda instances once and keeps them as shared values: two take a
 * RowScope and one takes none. Each wraps a MealPlannerRecipeCardSuccessImpLambda object and is
 * cast to a plain function type that is called with a Composer and an Int.
 */
package com.pelnelor.sdk.components.mealPlanner.meals.recipe.success

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Silences warnings from the three casts to generic function types, which the runtime cannot
 * check.
 */
@Suppress("UNCHECKED_CAST")
public object ComposableSingletonsMealPlannerRecipeCardSuccessImp {
   internal var lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-102769194, false, MealPlannerRecipeCardSuccessImpLambda1) as Function3<RowScope, Composer, Int, Unit>
   internal var lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(908713581, false, MealPlannerRecipeCardSuccessImpLambda2) as Function3<RowScope, Composer, Int, Unit>
   internal var lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1485736631, false, MealPlannerRecipeCardSuccessImpLambda3) as Function2<Composer, Int, Unit>
}
