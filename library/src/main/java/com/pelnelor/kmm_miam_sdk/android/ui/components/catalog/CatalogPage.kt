/*
 * Renders the catalog's empty states: one for an empty favorites list and one for a search with no
 * results. CatalogEmptyPage picks between them with isFavorite, and for each case prefers a custom
 * composable from Template when one is set, falling back to the built-in page here. Both built-in
 * pages draw the same centered image on a full-screen primary-colored background.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogText
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * Favorites empty state whose single action hands control back to the caller through
 * returnToCategoriesPage.
 */
@Composable
fun FavoriteEmptyPage(
    returnToCategoriesPage: () -> Unit
) {
    // The Box fills the whole screen so the background covers everything, and the Column is
    // centered inside it both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Colors.primary)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = CatalogImage.empty),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
            )
            // The callback is passed through unchanged, so tapping the browse text is the only way
            // this page leads back to the categories.
            Clickable(
                onClick = returnToCategoriesPage,
                content = {
                    Text(text = CatalogText.browseProducts)
                }
            )
        }
    }
}

/**
 * Search empty state with no action, so the user leaves it by whatever navigation surrounds it.
 */
@Composable
fun SearchResultEmptyPage(pageTitle: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Colors.primary)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = CatalogImage.empty),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
            )
            // The title is appended with no separator, so any space before it must come from
            // CatalogText.noResultFor.
            val noResultText = CatalogText.noResultFor + pageTitle
            Text(
                text = noResultText,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = Colors.white,
                textAlign = TextAlign.Center,
                style = Typography.subtitleBold
            )
            Text(
                text = CatalogText.tryAnOtherSearch,
                color = Colors.white
            )
        }
    }
}

/**
 * Chooses the empty state: title is used only by the search-result branch, and the callback
 * reaches both custom templates but only the built-in favorites page.
 */
@Composable
fun CatalogEmptyPage(
    title: String,
    isFavorite: Boolean,
    returnToCategoriesPage: () -> Unit,
) {
    if (isFavorite) {
        // The built-in page is used when no custom template is set; a template replaces the whole
        // page and receives only the callback.
        Template.catalogFavoritEmptyTemplate?.let { template ->
            template(returnToCategoriesPage)
        } ?: run {
            FavoriteEmptyPage(returnToCategoriesPage)
        }
    }
    else {
        // The search template gets both the callback and the title, unlike the built-in search
        // page, which gets only the title.
        Template.catalogSearchResultEmptyTemplate?.let { template ->
            template(returnToCategoriesPage, title)
        } ?: run {
            SearchResultEmptyPage(title)
        }
    }
}
