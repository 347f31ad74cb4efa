/*
 * Drives the older View-based screens (MyMeal, RouterOutlet, PreferencesSearch and CatalogSearch)
 * inside a Robolectric ComponentActivity, after ScreensHost has started the library against the
 * StubServer on port 3000. Each test calls ScreensHost.start first. It then waits on
 * MiamDI.basketStore or on Compose semantics nodes with idleUntil or waitUntil, because the
 * server's answers arrive on other threads and the main looper moves only when it is idled. The
 * first two tests put recipe 3 in the basket through BasketAction.AddRecipesWithIngredients before
 * showing anything, so the screens have a basket recipe to list or preview.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelnelor.core.Mealz
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.basket.BasketAction
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.model.Tag
import com.pelnelor.kmmMiamCore.component.singletonFilter.FilterViewModelInstance
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.CatalogSearch
import com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal.MyMeal
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch.PreferencesSearch
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.sdk.components.ScreensHost.idleUntil
import com.pelnelor.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older views after the library's start against the stand-in backend: MyMeal lists the basket's recipes and opens a detail; the router outlet previews a recipe added to the basket; the preferences search hands on the tag picked; the catalog search closes and searches. */
@RunWith(RobolectricTestRunner::class)
class OlderViewsTest {
    companion object {
        /**
         * Stays null when the start fails, as when another server already holds port 3000, so
         * stopServer stops only a server this class started.
         */
        private var server: StubServer? = null
        @BeforeClass @JvmStatic fun startServer() { server = runCatching { StubServer.start(3000) }.getOrNull() }
        @AfterClass @JvmStatic fun stopServer() { server?.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun myMealListsTheBasketRecipeAndOpensItsDetail() {
        // Title of recipe 3 as the server sends it. Its node count tells the screens apart: one
        // node means only the list card, more than one means the detail is also shown.
        val title = "Saumon, épinards et riz"
        ScreensHost.start("older-test")
        // Waits for both the environment and a basket, so the action below has a basket to act on.
        assertTrue(idleUntil { Mealz.environment.isAvailable() && MiamDI.basketStore.basket != null })
        // The store handles the action asynchronously, so the next line polls until the basket
        // reports recipe 3.
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(3, 4))))
        assertTrue(idleUntil { MiamDI.basketStore.basket?.hasRecipe("3") == true })

        // MyMeal is an Android View, so it is set on the activity on the UI thread rather than
        // through setContent.
        compose.runOnUiThread { compose.activity.setContentView(MyMeal(compose.activity)) }
        // waitForIdle inside the loop lets Compose recompose between looper idles; the title
        // appears once the basket's recipes have been fetched.
        assertTrue(idleUntil {
            compose.waitForIdle()
            compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()
        })
        // "Voir" goes through the recipe's view model (once it has loaded the recipe) to the router outlet,
        // which opens the recipe detail over the list.
        assertTrue(idleUntil {
            compose.waitForIdle()
            // The click happens only while the detail is not yet shown. false.also clicks and
            // reports "not done", so each round retries Voir until a second title node appears,
            // since an early click can come before the view model has the recipe.
            compose.onAllNodesWithText(title).fetchSemanticsNodes().size > 1 ||
                false.also { compose.onAllNodesWithText("Voir")[0].performClick() }
        })
        // Closed with its ✕, the same "Voir" opens the detail again.
        compose.onNodeWithText("✕").performClick()
        // One title node left means the detail has closed and only the list card remains;
        // waitUntil throws after 10 s.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().size == 1 }
        compose.onAllNodesWithText("Voir")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().size > 1 }
        // The detail's "Replace" opens the outlet's item selector for the salmon; the other salmon replaces it and back shows the detail.
        compose.onAllNodesWithText("Replace").onFirst().performScrollTo().performClick()
        // More than one Select means the selector lists alternatives; the last one is then taken.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Select").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithContentDescription("Select").onLast().performScrollTo().performClick()
        // The replacement product's name appearing shows the selector's choice reached the detail.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Saumon fumé").fetchSemanticsNodes().isNotEmpty() }
        // "More info" on the sponsor's banner opens the outlet's sponsor page.
        compose.onNodeWithText(Localisation.SponsorBanner.sponsorBannerMoreInfo.localised).performScrollTo().performClick()
        // The sponsor page's title as the server sends it for this recipe's sponsor.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Mer Bleue, la pêche responsable").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theRouterOutletPreviewsARecipeAddedToTheBasket() {
        ScreensHost.start("older-test")
        // Only a basket is needed here, because ScreensHost.start has already waited for the
        // environment.
        assertTrue(idleUntil { MiamDI.basketStore.basket != null })
        MiamDI.basketStore.pushAction(BasketAction.AddRecipesWithIngredients(listOf(RecipeInfos(3, 4))))
        assertTrue(idleUntil { MiamDI.basketStore.basket?.hasRecipe("3") == true })
        // The view model starts fetching recipe 3 at once and is handed to the outlet, which shows
        // that recipe in its preview.
        val recipe = RecipeViewModel().apply { setEvent(RecipeContract.Event.FetchRecipeFromId("3")) }
        val outlet = RouterOutlet()
        // Composed with setContent because RouterOutlet exposes a Content composable rather than
        // being a View.
        compose.setContent { outlet.Content() }
        outlet.goToPreview("3", recipe)
        // The preview's recipe line counts the products found in the basket for the recipe's five ingredients.
        assertTrue(idleUntil {
            compose.waitForIdle()
            compose.onAllNodesWithText(Localisation.MyMeals.products(5).localised).fetchSemanticsNodes().isNotEmpty()
        })
        compose.onNodeWithText("Saumon, épinards et riz").assertExists()
    }

    @Test
    fun theOlderPreferencesSearchHandsOnThePickedTag() {
        ScreensHost.start("older-test")
        // Set by the addTag callback; if no tag is picked it stays null and the final assertEquals
        // fails.
        var picked: Tag? = null
        compose.runOnUiThread {
            // back does nothing; only addTag is checked.
            compose.activity.setContentView(PreferencesSearch(compose.activity).apply { bind(back = {}, addTag = { picked = it }) })
        }
        // Typing a prefix starts the tag search; Poisson is then waited for among the results.
        compose.onNode(hasSetTextAction()).performTextInput("Poi")
        assertTrue(idleUntil {
            compose.waitForIdle()
            compose.onAllNodesWithText("Poisson").fetchSemanticsNodes().isNotEmpty()
        })
        compose.onNodeWithText("Poisson").performClick()
        // The tag's id must be the one the server gives Poisson, which shows the picked Tag object
        // itself is passed to addTag.
        assertEquals("10", picked?.id)
    }

    @Test
    fun theOlderCatalogSearchShowsItsBackAndSearchButtons() {
        ScreensHost.start("older-test")
        var closed = false
        var applied = false
        // The first lambda is the close callback and the second the search callback, as the
        // assertions below show.
        compose.setContent { CatalogSearch({ closed = true }, { applied = true }).Content() }
        // Clickable nodes other than the text field, in semantics order: index 0 closes and index
        // 1 searches.
        val buttons = compose.onAllNodes(hasClickAction() and !hasSetTextAction())
        // The 16 dp minimum checks the icon button has a visible size and not zero width.
        buttons[0].assertWidthIsAtLeast(16.dp).performClick()
        assertTrue(closed)
        compose.onNode(hasSetTextAction()).performTextInput("curry")
        buttons[1].assertWidthIsAtLeast(16.dp).performClick()
        assertTrue(applied)
        // The typed text must reach the singleton filter view model's searchString, not only the
        // field.
        assertEquals("curry", FilterViewModelInstance.getInstance().currentState.searchString)
    }
}
