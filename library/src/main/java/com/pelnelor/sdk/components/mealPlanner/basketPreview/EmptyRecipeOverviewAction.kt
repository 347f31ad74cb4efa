/*
 * A shared callback whose invocation does nothing at all.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

internal object EmptyRecipeOverviewAction : () -> Unit {
	override fun invoke() {}
}
