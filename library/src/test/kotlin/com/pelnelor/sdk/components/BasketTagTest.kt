/*
 * Checks that a BasketTag, bound to a product's ext id, names the recipe the basket holds that
 * product for, and drops the name once the recipe leaves. The test adds recipe 1 through
 * MiamDI.basketStore and takes the SKU of an entry whose recipeIds is exactly [1]. It then removes
 * the recipe while the view is still on screen, so the tag must follow later basket changes and
 * not only its first state.
 */
package com.pelnelor.sdk.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.sdk.components.ScreensHost.waitForText
import com.pelnelor.sdk.components.tag.BasketTag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasketTagTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The tag of a product the basket holds for one recipe names that recipe, until the recipe leaves the basket. */
    @Test
    fun tagNamesTheRecipeOfABasketProduct() {
        ScreensHost.start()
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(1, 4))))
        ScreensHost.idleUntil { MiamDI.basketStore.basket?.hasRecipe("1") == true && MiamDI.basketStore.entries.isNotEmpty() }
        // Each !! fails the test with a NullPointerException if the entry lacks a selected item,
        // its attributes or an ext id.
        val sku = MiamDI.basketStore.entries.first { it.attributes?.recipeIds == listOf(1) }.selectedItem!!.attributes!!.extId!!
        compose.runOnUiThread { compose.activity.setContentView(BasketTag(compose.activity).apply { bind(sku) }) }
        compose.waitForText("Spaghetti à la tomate")
        MiamDI.basketStore.pushAction(BasketAction.RemoveRecipes(listOf("1")))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Spaghetti à la tomate").fetchSemanticsNodes().isEmpty() }
    }
}
