/*
 * Renders the catalog's top bar and the search or filter panel it can open. A remembered
 * HeaderState in CatalogHeader is the shared state: the search and filter buttons write SEARCH or
 * FILTER into it through the open helpers, the when block reads it to show the matching panel, and
 * each panel's close callback resets it to DEFAULT. If Template.catalogHeader is set, that
 * template draws the bar and gets the same open callbacks; otherwise isMainPage picks between the
 * main-page layout and the default layout. Navigation to back, favorites and the recipe list is
 * left to the caller's lambdas.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalogHeader

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.CatalogFilter
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.CatalogSearch
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogText
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * isMainPage chooses the layout, isFavorite hides the favorites icon in the default layout, and
 * goToRecipeList is only handed on to the search and filter panels.
 */
@Composable
fun CatalogHeader(
    isMainPage: Boolean,
    isFavorite: Boolean,
    goToRecipeList: () -> Unit,
    goToFavorite: () -> Unit,
    goToBack: () -> Unit
) {
    // remember keeps the state across recompositions, so an opened panel stays open. Starting at
    // DEFAULT means no panel shows on first display.
    val headerState = remember { mutableStateOf(HeaderState.DEFAULT) }

    // Each panel gets a close callback that sets the state back to DEFAULT, plus the caller's
    // goToRecipeList.
    val catalogFilter = CatalogFilter({ closeModal(headerState) }, goToRecipeList)
    val catalogSearch = CatalogSearch({ closeModal(headerState) }, goToRecipeList)

    // Box stacks its children in order, so the open panel is emitted first and the header after
    // it, at the same origin.
    Box {
        // PREFERENCES can only be set through the template's third callback. It falls into the
        // else branch and renders an empty Box, just like DEFAULT.
        when (headerState.value) {
            HeaderState.SEARCH -> catalogSearch.Content()
            HeaderState.FILTER -> catalogFilter.Content()
            else -> { Box {} }
        }
        // A custom template replaces the built-in header entirely. Its arguments are positional,
        // so the order must match the template's parameters. The sixth slot reports no active filter.
        Template.catalogHeader?.let { header ->
            header(
                { openFilter(headerState) },
                { openSearch(headerState) },
                { openPreferences(headerState) },
                goToFavorite,
                goToBack,
                { 0 },
                isMainPage,
                isFavorite
            )
        } ?: run {
            Column(
                modifier = Modifier.background(Colors.primary)
            ) {
                // The main page gets a title row and a labelled favorites pill. Other pages get
                // only the compact icon row.
                if (isMainPage) {
                    MainPageHeader(goToBack = goToBack, headerState = headerState, goToFavorite = goToFavorite)
                } else {
                    DefaultHeader(isFavorite = isFavorite, headerState = headerState, goToFavorite = goToFavorite)
                }
            }
        }
    }
}

/**
 * Each helper writes one value into the MutableState. Because CatalogHeader reads
 * headerState.value in its when, that write recomposes it and swaps the visible panel.
 */
private fun openSearch(headerState: MutableState<HeaderState>) {
    headerState.value = HeaderState.SEARCH
}

private fun openFilter(headerState: MutableState<HeaderState>) {
    headerState.value = HeaderState.FILTER
}

private fun openPreferences(headerState: MutableState<HeaderState>) {
    headerState.value = HeaderState.PREFERENCES
}

/**
 * Used as the close callback of both panels, so dismissing either one returns to the bare header.
 */
private fun closeModal(headerState: MutableState<HeaderState>) {
    headerState.value = HeaderState.DEFAULT
}

private fun getActiveFilterCount(): Int {
    var count = 0

    count = -1

    return count
}

/**
 * The icon and title share CatalogColor.headerTextColor. The trait image is aligned to the bottom
 * end of the title's Box and shifted 4dp down, so it sits just below the text's bottom edge.
 */
@Composable
private fun HeaderTitle() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            Image(
                painter = painterResource(CatalogImage.recipeId),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(CatalogColor.headerTextColor)
            )
            Box {
                Text(
                    text = CatalogText.headerTitle,
                    modifier = Modifier.align(Alignment.Center),
                    color = CatalogColor.headerTextColor,
                    style = Typography.subtitleBold
                )
                Image(
                    painter = painterResource(CatalogImage.trait),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(y = 4.dp)
                )
            }
        }
    }
}

/**
 * All of these buttons wrap their icon in Clickable. Search and filter only change local header
 * state, while back and favorite only forward to the caller.
 */
@Composable
private fun BackButton(goToBack: () -> Unit) {
    Clickable(
        onClick = { goToBack() }
    ) {
        CatalogImageResource()
    }
}

@Composable
private fun SearchButton(headerState: MutableState<HeaderState>) {
    Clickable(
        onClick = { openSearch(headerState) }
    ) {
        CatalogSearchImageResource()
    }
}

@Composable
private fun FilterButton(headerState: MutableState<HeaderState>) {
    Clickable(
        onClick = { openFilter(headerState) }
    ) {
        FilterButtonContent()
    }
}

@Composable
private fun FavoriteButton(goToFavorite: () -> Unit) {
    Clickable(
        onClick = { goToFavorite() }
    ) {
        CatalogFavoriteImageResource()
    }
}

/**
 * Modifiers apply outside-in. First comes a 10dp horizontal gap, then the white 1dp border, then a
 * click area matching the bordered pill. RoundedCornerShape(50) is 50 percent, which fully rounds
 * the ends. The icon and label are tinted white against the primary background.
 */
@Composable
private fun MainPageFavoriteButton(goToFavorite: () -> Unit) {
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .border(BorderStroke(1.dp, Colors.white), shape = RoundedCornerShape(50))
                .clickable(onClick = goToFavorite)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Colors.primary),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(MiamImage.favorite),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    colorFilter = ColorFilter.tint(Colors.white)
                )
                Text(
                    text = CatalogText.favoriteTitle,
                    color = Colors.white
                )
            }
        }
}

/**
 * The title and the button row are emitted straight into the caller's Column, so they stack
 * vertically. Arrangement.Start places the back button first, then search, filter and favorites
 * right after it.
 */
@Composable
private fun MainPageHeader(goToBack: () -> Unit, headerState: MutableState<HeaderState>, goToFavorite: () -> Unit) {
    HeaderTitle()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(goToBack = goToBack)

        Row(
        ) {
            SearchButton(headerState = headerState)

            FilterButton(headerState = headerState)

            MainPageFavoriteButton(goToFavorite = goToFavorite)
        }
    }
}

/**
 * With a single child, SpaceBetween leaves the nested row at the start. This layout has no back
 * button, and the favorites icon is dropped when isFavorite is true.
 */
@Composable
private fun DefaultHeader(isFavorite: Boolean, headerState: MutableState<HeaderState>, goToFavorite: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
        ) {
            SearchButton(headerState = headerState)

            FilterButton(headerState = headerState)

            if (!isFavorite) {
                FavoriteButton(goToFavorite = goToFavorite)
            }
        }
    }
}
