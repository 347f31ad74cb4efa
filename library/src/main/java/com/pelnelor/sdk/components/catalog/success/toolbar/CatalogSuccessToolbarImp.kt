/*
 * Draws the catalog's top bar in Compose as a primary-coloured column with an optional title
 * banner above a row of action icons. Content reads params.content to pick between the
 * categories-list layout and the layout used for every other content state. Taps are forwarded to
 * the params callbacks for going back, search, preferences, filters and favorites. Which buttons
 * appear depends on both params.content and the global TemplateDI toolbar flags. Nothing is stored
 * between calls; each recomposition rebuilds the whole layout from params and that configuration.
 */
package com.pelnelor.sdk.components.catalog.success.toolbar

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.catalog.CatalogContent
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalogHeader.FilterButtonContent
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.di.TemplateDI

/**
 * Has no fields of its own, so all per-screen input arrives through the params argument of
 * Content.
 */
class CatalogSuccessToolbarImp : CatalogSuccessToolbar {

    @Composable
    override fun Content(
        params: CatalogSuccessToolbarParameters
    ) {
        // The primary background covers both the banner and the action row, which is why every
        // icon and text below is tinted or coloured white for contrast.
        Column(
            modifier = Modifier
                .background(color = Colors.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title banner appears only on the categories list. Every other content state
            // shows just the action row below.
            if (params.content == CatalogContent.CATEGORIES_LIST) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 16dp padding applies on all four sides and places the icon first and the
                    // title second, left to right.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                    ) {
                        Image(
                            painter = painterResource(MiamImage.recipeIdea),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp),
                            colorFilter = ColorFilter.tint(Colors.white)
                        )
                        // This Box stacks the title and the decorative trait image in the same
                        // area, with the title centred and the trait image anchored to the bottom
                        // end.
                        Box() {
                            Text(
                                text = Localisation.Catalog.title.localised,
                                modifier = Modifier
                                    .align(alignment = Alignment.Center),
                                color = Colors.white,
                                style = Typography.subtitleBold
                            )
                            // offset moves the image 4dp down after layout without changing the
                            // Box's measured size, so the trait can draw below the Box's bottom
                            // edge.
                            Image(
                                painter = painterResource(MiamImage.trait),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(alignment = Alignment.BottomEnd)
                                    .offset(y = 4.dp)
                            )
                        }
                    }
                }
            }
            // With Start, the action buttons pack to the left. With SpaceBetween there are two
            // children, the back arrow and the inner Row, so the arrow goes to the left edge and
            // the action group to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = if (params.content == CatalogContent.CATEGORIES_LIST) Arrangement.Start else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back button exists only outside the categories list. There it is the first
                // child that SpaceBetween pushes to the left.
                if (params.content != CatalogContent.CATEGORIES_LIST) {
                    Clickable(
                        onClick = remember(params) { { params.goToBack() } }
                    ) {
                        // rotate(180f) turns the arrow asset half a turn to use it as the back
                        // icon. Rotation affects only drawing, not the layout size.
                        Image(
                            painter = painterResource(MiamImage.arrow),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(Colors.white),
                            modifier = Modifier
                                .rotate(180f),
                        )
                    }
                }
                // Groups the action icons left to right in a fixed order: search, then preferences
                // and filters if enabled, then the favorites pill on the categories list.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Search is the only action button that is always shown, whatever the content
                    // state and configuration.
                    Clickable(
                        onClick = remember(params) { { params.openSearch() } }
                    ) {
                        Image(
                            painter = painterResource(MiamImage.iconHeader),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(Colors.white)
                        )
                    }
                    // This is gated by the global TemplateDI configuration, not by params, so
                    // callers cannot toggle it per screen.
                    if (TemplateDI.catalog.success.toolbar.enablePreferences) {
                        Clickable(
                            onClick = remember(params) { { params.openPreferences() } }
                        ) {
                            // FillHeight scales the kebab icon to the available height. The 8dp
                            // vertical padding is inside the clickable area, so it enlarges the
                            // tap target.
                            Image(
                                painter = painterResource(MiamImage.kebab),
                                contentDescription = null,
                                contentScale = ContentScale.FillHeight,
                                colorFilter = ColorFilter.tint(Colors.white),
                                modifier = Modifier
                                    .padding(vertical = 8.dp),
                            )
                        }
                    }
                    // The favorites pill sits inside this branch. Disabling filters therefore also
                    // hides the categories-list favorites button.
                    if (TemplateDI.catalog.success.toolbar.enableFilters) {
                        Clickable(
                            onClick = remember(params) { { params.openFilter() } }
                        ) {
                            // The active filter count is passed through unchanged, and
                            // FilterButtonContent decides how it is displayed.
                            FilterButtonContent(params.getActiveFilterCount)
                        }
                        // The pill needs two conditions: enableFilters must be on and the content
                        // must be the categories list.
                        if (params.content == CatalogContent.CATEGORIES_LIST) {
                            // Padding comes before border, so the 10dp is a gap outside the
                            // outline. The click area covers only the bordered pill, not that gap.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp)
                                    .border(
                                        border = BorderStroke(
                                            width = 1.dp,
                                            color = Colors.white
                                        ),
                                        shape = RoundedCornerShape(50)
                                    )
                                    .clickable(onClick = remember(params) { { params.goToFavorite() } })
                            ) {
                                // Padding comes before background, so the primary fill covers only
                                // the inner content area. The surrounding 16dp by 8dp ring shows
                                // the Column's primary background, and the result looks the same.
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp, vertical = 8.dp)
                                        .background(color = Colors.primary),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The favorite icon gets the same 8dp end gap and white tint
                                    // as the banner icon, which keeps the pill consistent with the
                                    // title row.
                                    Image(
                                        painter = painterResource(MiamImage.favorite),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(end = 8.dp),
                                        colorFilter = ColorFilter.tint(Colors.white)
                                    )
                                    // No style is given here, so the label uses the default text
                                    // style rather than Typography.subtitleBold, which the banner
                                    // title uses.
                                    Text(
                                        text = Localisation.Catalog.favoriteTitle.localised,
                                        color = Colors.white
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
