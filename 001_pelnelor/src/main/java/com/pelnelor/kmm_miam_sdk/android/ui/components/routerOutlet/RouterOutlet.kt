/*
 * Renders the full-screen area driven by a router state: the `state.content` value picks one
 * screen, and that screen gets the navigation callbacks it needs. Recipe detail and basket preview
 * both need the recipe view model in `state.rvm`, and the sponsor screen needs `state.sponsor`.
 * When that value is null, the branch renders nothing. The empty and unmatched cases fall back to
 * a bare screen with only a close button.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.viewModels.router.RouterContent
import com.pelnelor.core.viewModels.router.RouterOutletContract
import com.pelnelor.core.viewModels.router.RouterOutletViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreview
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.ItemsSelector
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetails
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle
import com.pelnelor.sdk.components.sponsorDetail.SponsorDetail

/**
 * Shows a blank scaffold whose top bar holds one clickable "X" that calls `close`, so the user can
 * still leave when no routed content applies.
 */
@Composable
fun EmptyView(close: () -> Unit) {
    Scaffold(
        topBar = {
            Row(
                modifier = RecipeDetailsStyle.headerMainContainer,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Clickable(
                    onClick = { close() },
                ) {
                    Text("X")
                }
            }
        },
        content = { }
    )
}

@Composable
fun FullScreenContent(
    close: () -> Unit,
    previous: () -> Unit,
    goToReplaceItem: () -> Unit,
    goToDetail: (rvm: RecipeViewModel) -> Unit,
    state: RouterOutletContract.State,
    vmRouter: RouterOutletViewModel
) {
    Box(
    ) {
        when (state.content) {
            RouterContent.RECIPE_DETAIL -> {
                // If `rvm` is null the Box stays empty rather than showing a fallback.
                state.rvm?.let {
                    RecipeDetails(
                        it,
                        vmRouter,
                        close,
                        previous
                    )
                }
            }
            RouterContent.BASKET_PREVIEW -> {
                state.rvm?.let {
                    // Besides `rvm`, this branch requires `state.recipeId` to be set, because the
                    // `!!` throws when it is null; selecting a recipe routes through `goToDetail`
                    // with that view model.
                    BasketPreview(
                        state.recipeId!!,
                        it,
                        { goToDetail(it) },
                        previous,
                        close,
                        goToReplaceItem
                    ).Content()
                }
            }
            RouterContent.RECIPE_SPONSOR -> {
                state.sponsor?.let {
                    // `bind` must run before `Content` so the sponsor and back callback are in
                    // place when it draws.
                    val sponsorDetails = SponsorDetail(LocalContext.current)
                    sponsorDetails.bind(it, previous)
                    sponsorDetails.Content()
                }
            }
            RouterContent.ITEMS_SELECTOR -> ItemsSelector().Content()
            // Any other content value also lands on the empty screen.
            RouterContent.EMPTY -> EmptyView(close)
            else -> EmptyView(close)
        }
    }
}
