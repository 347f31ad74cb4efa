/*
 * Renders one catalog category as a vertical block with three parts: a header with the title and
 * subtitle, a "show all" link, and a horizontally scrolling row of recipe cards. Everything it
 * shows is read from the category in the parameters. Tapping the link hands that same category to
 * the goToCategoryPage callback, so the caller decides where to navigate. Each recipe card is
 * drawn by RecipeJourney.View.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.recipeJourney.RecipeJourney

class CatalogCategoriesPageCategoryImp: CatalogCategoriesPageCategory {
    @Composable
    override fun Content(param: CatalogCategoriesPageCategoryParameters) {
        Column(horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The title is drawn only when both attributes and title are non-null, and the
                    // subtitle only when getSubtitle returns non-null, so a category missing
                    // either one simply shows less text.
                    param.category.attributes?.title?.also {
                        Text(text = it, color = Colors.black, style = Typography.subtitleBold)
                    }
                    param.category.getSubtitle()?.also {
                        Text(text = it, color = Colors.black, modifier = Modifier.padding(top = 4.dp))
                    }
                }
            }
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clickable {
                    param.goToCategoryPage(param.category)
                },horizontalArrangement = Arrangement.End,verticalAlignment = Alignment.Top) {
                Text(text = Localisation.Catalog.showAll.localised, color = Colors.primary, style = TextStyle(textDecoration = TextDecoration.Underline))
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // When relationships or recipes is null the list falls back to empty, and the row
                // renders nothing. Keying by id keeps each card's state across recompositions, and
                // Compose requires these keys to be unique within the list.
                items(param.category.relationships?.recipes?.data ?: listOf(), key = { it.id }) {
                    // The fixed 350 by 380 dp box gives every card the same footprint whatever the
                    // recipe's content.
                    Box(modifier = Modifier
                        .width(350.dp)
                        .height(380.dp)) {
                        RecipeJourney.View(recipe = it)
                    }
                }
            }
        }
    }
}
