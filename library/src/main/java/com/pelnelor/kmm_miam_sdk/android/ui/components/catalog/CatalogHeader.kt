/*
 * Draws the catalog's top bar from a CatalogContent value, two feature flags and a
 * CatalogViewModel, and sends every tap to that view model as a method call or a CatalogContract
 * event. If Template.catalogHeader is set, the whole bar is handed to that template as callbacks
 * and values. Otherwise a built-in layout is drawn. Its full form for the categories list has a
 * title row plus search, preferences, filters and favorites actions. Its compact form for other
 * content has a back chevron and the action icons. A shared filter view model supplies the
 * favorite flag and the active filter count badge.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.core.viewModels.catalog.CatalogContent
import com.pelnelor.core.viewModels.catalog.CatalogContract
import com.pelnelor.core.viewModels.catalog.CatalogViewModel
import com.pelnelor.kmmMiamCore.component.singletonFilter.FilterViewModelInstance
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogText
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

@Composable
fun CatalogHeader(
    content: CatalogContent,
    enableFilters: Boolean,
    enablePreferences: Boolean,
    catalogVm: CatalogViewModel
) {
    // Fetched from FilterViewModelInstance on every composition; both the template callbacks and
    // the built-in badge read their filter count from this same object.
    val filterVM =
        FilterViewModelInstance.getInstance()
    // Only CATEGORIES_LIST gives the full header; any other content value takes the compact branch
    // with a back chevron and no title row.
    val showFullHeader = content == CatalogContent.CATEGORIES_LIST
    // Read once per composition from the filter view model's current state and passed only as the
    // template's last argument.
    val isFavorite = filterVM.currentState.isFavorite
    val localTemplate = Template.catalogHeader

    // The non-null check chooses the branch, so the safe call inside the true branch always
    // invokes; a set template fully replaces the built-in layout below.
    when (localTemplate != null) {
        true -> {
            // Arguments are positional: filter, search, preferences, favorite and back actions,
            // then a filter count lambda, showFullHeader and isFavorite. The count is wrapped in a
            // lambda so the template reads it when it needs it. enableFilters and
            // enablePreferences are not passed, so a template decides for itself which actions to
            // show.
            localTemplate?.invoke(
                { catalogVm.openFilter() },
                { catalogVm.openSearch() },
                { catalogVm.openPreferences() },
                { catalogVm.setEvent(CatalogContract.Event.GoToFavorite) },
                { catalogVm.setEvent(CatalogContract.Event.GoBack) },
                { filterVM.activeFilterCount },
                showFullHeader,
                isFavorite,
            )
        }

        false -> {
            // The primary background covers both the optional title row and the action row, so
            // they read as a single bar.
            Column(modifier = Modifier.background(Colors.primary)) {
                if (showFullHeader) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier.padding(16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Tinted with the header text color rather than the icon color, so
                            // this leading image matches the title beside it.
                            Image(painter = painterResource(CatalogImage.recipeId),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp),
                                colorFilter = ColorFilter.tint(color = CatalogColor.headerTextColor))
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The title is centered in the inner Box, which sizes itself to
                                // its largest child.
                                Text(
                                    CatalogText.headerTitle,
                                    modifier = Modifier.align(Alignment.Center),
                                    color = CatalogColor.headerTextColor,
                                    style = Typography.subtitleBold
                                )
                                // Pinned to the Box's bottom-end corner and shifted 4 dp down, so
                                // this decorative image sits partly below the title instead of
                                // beside it.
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
                // With no back chevron, the full header packs its actions from the start. The
                // compact header uses SpaceBetween, which pushes the chevron to the left edge and
                // the icon group to the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = if (showFullHeader) Arrangement.Start else Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Sends the same GoBack event as the template's fifth callback; the categories
                    // list gets no back button.
                    if (!showFullHeader) {
                        Clickable(
                            onClick = { catalogVm.setEvent(CatalogContract.Event.GoBack) },
                            content = {
                                Image(
                                    painter = painterResource(CatalogImage.headerChevronLeft),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 8.dp),
                                    colorFilter = ColorFilter.tint(
                                        CatalogColor.headerIconColor
                                    )
                                )
                            }
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Search has no enabling flag, so it appears in both header forms.
                        Clickable(
                            onClick = { catalogVm.openSearch() },
                            content = {
                                Image(
                                    painter = painterResource(CatalogImage.headerSearch),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 8.dp),
                                    colorFilter = ColorFilter.tint(
                                        CatalogColor.headerIconColor
                                    )
                                )
                            }
                        )
                        // enablePreferences only hides or shows this icon; preference handling
                        // itself is left to openPreferences.
                        if (enablePreferences) {
                            Clickable(
                                onClick = { catalogVm.openPreferences() },
                                content = {
                                    Image(
                                        painter = painterResource(CatalogImage.headerPreferences),
                                        contentDescription = null,
                                        modifier = Modifier.padding(end = 8.dp),
                                        colorFilter = ColorFilter.tint(
                                            CatalogColor.headerIconColor
                                        )
                                    )
                                }
                            )
                        }
                        if (enableFilters) {
                            // The trailing lambda is Clickable's content, so the whole icon and
                            // badge area opens the filter screen.
                            Clickable(onClick = { catalogVm.openFilter() }) {
                                Box(contentAlignment = Alignment.TopStart) {
                                    // The circular surface has 8 dp elevation and 10 dp horizontal
                                    // padding, so the badge aligned to the outer Box's top-end
                                    // overlaps its upper right edge.
                                    Surface(
                                        modifier = Modifier.padding(horizontal = 10.dp),
                                        shape = CircleShape,
                                        elevation = 8.dp
                                    ) {
                                        Image(
                                            painter = painterResource(CatalogImage.filtersIcon),
                                            contentDescription = null,
                                            colorFilter = ColorFilter.tint(
                                                CatalogColor.headerIconColor
                                            )
                                        )
                                    }
                                    // The badge is drawn only for a non-zero count.
                                    // activeFilterCount is read here and again for the
                                    // text, so it is read twice in each composition.
                                    if (filterVM.activeFilterCount != 0) {
                                        // The badge is a fixed 20 dp red circle. A count of 3, for
                                        // example, shows "3" centered in white.
                                        Box(
                                            modifier = Modifier
                                                .size(20.dp)
                                                .clip(CircleShape)
                                                .background(Color.Red)
                                                .align(Alignment.TopEnd)
                                        ) {
                                            Text(
                                                modifier = Modifier.align(Alignment.Center),
                                                text = filterVM.activeFilterCount.toString(),
                                                color = Colors.white
                                            )
                                        }
                                    }
                                }
                            }
                            // This block sits inside the enableFilters check, so the favorites
                            // pill appears only when filters are enabled and the full header is
                            // shown.
                            if (showFullHeader) {
                                // Modifier order matters here. Padding comes first, so the white
                                // border is inset 10 dp. RoundedCornerShape(50) means 50 percent,
                                // which gives fully round ends. The clickable after the border
                                // makes the whole bordered area send GoToFavorite.
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 10.dp)
                                        .border(BorderStroke(1.dp, Colors.white), RoundedCornerShape(50))
                                        .clickable { catalogVm.setEvent(CatalogContract.Event.GoToFavorite) }) {
                                    // Inner padding keeps the icon and label 16 dp from the border
                                    // sides and 8 dp from its top and bottom.
                                    Row(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp, vertical = 8.dp)
                                            .background(Colors.primary),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Tinted white rather than with CatalogColor, matching the
                                        // pill border and the label text.
                                        Image(
                                            painter = painterResource(CatalogImage.favorite),
                                            contentDescription = null,
                                            modifier = Modifier.padding(end = 8.dp),
                                            colorFilter = ColorFilter.tint(Colors.white)
                                        )
                                        // The label comes from CatalogText.favoriteTitle, so its
                                        // wording can be customized with the other catalog texts.
                                        Text(
                                            text = CatalogText.favoriteTitle,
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
}
