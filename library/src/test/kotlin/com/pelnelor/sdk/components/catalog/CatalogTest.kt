/*
 * Tests the View-based Catalog, created in setUp after ScreensHost.start on an activity whose size
 * the Config qualifiers set to 411 by 891 dp. The tests drive it both from the screen and from the
 * host side through catalog.bind and catalog.vmCatalog. They then wait on texts served by the
 * server, using 15 s waits where a page change must first remove the old content.
 */
package com.pelnelor.sdk.components.catalog

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.catalog.CatalogContract
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.sdk.components.ScreensHost.waitForText
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The catalog, started in a host after the library, lists the backend's categories and recipes; a search and a filter narrow the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CatalogTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var catalog: Catalog

    @Before
    fun setUp() {
        ScreensHost.start()
        // onActivity runs on the main thread with the live activity, so the view is built and set
        // there before any test step.
        compose.activityRule.scenario.onActivity { catalog = Catalog(it); it.setContentView(catalog) }
    }

    /**
     * True when any node has exactly this text; negated, it is used to wait for text to go away.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsTheServersCategoriesWithTheirRecipes() {
        compose.waitForText("Petits prix")
        compose.waitForText("Spaghetti à la tomate")

        // A host's bind with a category opens that category's page under its title.
        catalog.bind(categoryId = "4", title = "Desserts gourmands")
        // Waits for the default page's recipe to leave before looking for the category's, so the
        // later checks see the new page.
        compose.waitUntil(15_000) { !shows("Spaghetti à la tomate") }
        compose.waitForText("Fondant au chocolat")
        compose.waitForText("Desserts gourmands")
    }

    @Test
    fun aSearchThenAFilterChangeWhatItLists() {
        compose.waitForText("Petits prix")
        // A category page left with back leaves no category on the search after it.
        compose.onAllNodesWithText(Localisation.Catalog.showAll.localised)[1].performClick()
        compose.waitUntil(15_000) { !shows("Petits prix") }
        // GoBack is sent straight to the view model rather than through a back button.
        catalog.vmCatalog.setEvent(CatalogContract.Event.GoBack)
        compose.waitForText("Petits prix")
        // The search and the filter are opened through the view model, then driven through their
        // own fields.
        catalog.vmCatalog.openSearch()
        compose.onNode(hasSetTextAction()).performTextInput("curry")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForText("Curry de lentilles")
        compose.waitForText("Poulet au curry et riz")
        // check throws IllegalStateException, failing the test, if a non-curry recipe is still
        // listed.
        check(!shows("Spaghetti à la tomate"))

        catalog.vmCatalog.openFilter()
        compose.onAllNodes(isToggleable())[1].performClick() // Medium
        // The button counts the recipes the filtered search would show; a count of one means only
        // the chicken curry stays.
        compose.waitForText("See 1 recipes")
        compose.onNodeWithText("See 1 recipes").performClick()
        compose.waitUntil(15_000) { !shows("Curry de lentilles") }
        compose.waitForText("Poulet au curry et riz")
    }
}
