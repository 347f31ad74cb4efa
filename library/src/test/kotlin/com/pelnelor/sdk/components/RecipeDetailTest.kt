package com.pelnelor.sdk.components

import androidx.activity.ComponentActivity
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.sdk.components.ScreensHost.waitForText
import com.pelnelor.sdk.components.recipeDetail.RecipeDetail
import com.pelnelor.sdk.components.sponsorDetail.SponsorDetail
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecipeDetailTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The detail lists the recipe's products from the server; "add all" puts the recipe in the basket and shows its price, shown again after a guest change. */
    @Test
    fun detailAddsAllProductsToTheBasket() {
        ScreensHost.start()
        compose.runOnUiThread {
            compose.activity.setContentView(RecipeDetail(compose.activity).apply { bind("1", {}, {}, {}) })
        }
        compose.waitForText("Spaghetti à la tomate")
        compose.waitForText(Localisation.RecipeDetails.addAllProducts.localised)
        compose.onNodeWithText(Localisation.RecipeDetails.addAllProducts.localised).performClick()
        assertTrue(ScreensHost.idleUntil { MiamDI.basketStore.basket?.hasRecipe("1") == true })
        compose.waitForText(Localisation.Price.perGuest.localised)

        // A guest count is taken once it has not changed for 500 ms (the first, the recipe's own, is skipped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.onAllNodesWithText("+")[0].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(ScreensHost.idleUntil { MiamDI.basketStore.basket?.attributes?.recipesInfos?.any { it.id == 1 && it.guests == 5 } == true })
        compose.waitUntil(10_000) { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
    }

    /** A sponsored recipe's banner opens the sponsor page, which shows the sponsor's blocks from the server. */
    @Test
    fun sponsorBannerOpensTheSponsorPage() {
        ScreensHost.start()
        var sponsor: String? = null
        compose.runOnUiThread {
            compose.activity.setContentView(RecipeDetail(compose.activity).apply { bind("6", {}, {}, { sponsor = it }) })
        }
        compose.waitForText(Localisation.SponsorBanner.sponsorBannerMoreInfo.localised)
        compose.onNodeWithText(Localisation.SponsorBanner.sponsorBannerMoreInfo.localised).performClick()
        ScreensHost.idleUntil { sponsor != null }
        compose.runOnUiThread {
            compose.activity.setContentView(SponsorDetail(compose.activity).apply { bind(sponsorId = sponsor!!, previous = {}) })
        }
        compose.waitForText("Maison Verte, le goût du potager")
    }

    /** A recipe the server doesn't have shows the error page rather than loading for ever. */
    @Test
    fun aRecipeThatFailsToLoadShowsTheError() {
        ScreensHost.start()
        compose.runOnUiThread {
            compose.activity.setContentView(RecipeDetail(compose.activity).apply { bind("999", {}, {}, {}) })
        }
        compose.waitForText(Localisation.Error.generic.localised)
    }
}
