/*
 * Shows that a category view set through MiamTheme's Template builder replaces the catalog's
 * default category row. The custom Content puts "Rayon" before each category title, and the test
 * waits for that text on a category served by the server.
 */
package com.pelnelor.sdk.components.catalog

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.pelnelor.sdk.components.MiamTheme
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.sdk.components.ScreensHost.waitForText
import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategory
import com.pelnelor.sdk.components.catalog.success.categoriesPage.category.CatalogCategoriesPageCategoryParameters
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CatalogThemeTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** A theme's category view, set before the catalog is first shown, lists the categories. */
    @Test
    fun aThemesCategoryViewListsTheCategories() {
        with(MiamTheme) {
            Template {
                catalog {
                    category {
                        view = object : CatalogCategoriesPageCategory {
                            @Composable
                            override fun Content(params: CatalogCategoriesPageCategoryParameters) {
                                // attributes is nullable, so a category without them would show
                                // "Rayon null".
                                Text("Rayon " + params.category.attributes?.title)
                            }
                        }
                    }
                }
            }
        }
        ScreensHost.start()
        compose.activityRule.scenario.onActivity { it.setContentView(Catalog(it)) }
        // An exact match, so it passes only if the custom view drew the row.
        compose.waitForText("Rayon Petits prix")
    }
}
