/*
 * Shows a full-screen dialog whose body follows the route held in a RouterOutletViewModel.
 * RouterOutlet turns navigation calls into events on that view model, and Content collects its
 * state. While the content is not EMPTY, Content opens a Dialog that passes the state and the
 * outlet's own callbacks to FullScreenContent. FullScreenContent picks a screen from state.content
 * and keeps each screen's view model across recompositions with remember. Screens move on by
 * sending further events to the same view model, and EMPTY or an unknown route falls back to
 * EmptyView.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewContract
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.viewModels.dynamicRecipeDetail.DynamicRecipeDetailViewModel
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorViewModel
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.UpdatableContent
import com.pelnelor.sdk.components.recipeDetail.RecipeDetail
import com.pelnelor.core.viewModels.router.RouterContent
import com.pelnelor.core.viewModels.router.RouterOutletContract
import com.pelnelor.core.viewModels.router.RouterOutletViewModel
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.sdk.components.itemSelector.ItemSelector
import com.pelnelor.sdk.components.sponsorDetail.SponsorDetail

/**
 * The full-screen outlet of the older views: each goTo sends its route to [viewModel] and opens it as a dialog;
 * previous steps back through the route service, close hides it.
 */
class RouterOutlet {
    /**
     * Public, so callers can send events to it directly; this one instance holds the route that
     * Content draws.
     */
    val viewModel = RouterOutletViewModel()

    fun goToDetail(vmRecipe: RecipeViewModel) = viewModel.setEvent(RouterOutletContract.Event.GoToDetail(vmRecipe))
    fun goToPreview(recipeId: String, vmRecipe: RecipeViewModel) = viewModel.setEvent(RouterOutletContract.Event.GoToPreview(recipeId, vmRecipe))
    fun goToItemSelector() = viewModel.setEvent(RouterOutletContract.Event.GoToItemSelector())
    /**
     * Sends GoToItemSelector with no argument, the same event as goToItemSelector.
     */
    fun goToReplaceItem() = goToItemSelector()
    // Back to EMPTY: any later route, sent here or by a caller holding viewModel, shows again, the same one included.
    fun close() = viewModel.close()
    fun previous() { MiamDI.routeService.previous() }

    @Composable
    fun Content() {
        val state by viewModel.uiState.collectAsState()
        // The Dialog is composed only while a route is set, so close removes it on the next
        // recomposition by setting the content back to EMPTY.
        if (state.content != RouterContent.EMPTY) {
            // Dismissing the dialog by back press or outside tap runs close;
            // usePlatformDefaultWidth = false lets it span the full window width.
            Dialog(onDismissRequest = ::close, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                FullScreenContent(::close, ::previous, ::goToReplaceItem, ::goToDetail, state, viewModel)
            }
        }
    }
}

/**
 * Error screen with a close button, shown for EMPTY and for any content the when does not match.
 */
@Composable
fun EmptyView(close: () -> Unit) {
    return Scaffold(
        topBar = {
            Row (modifier = Modifier.padding(horizontal = Dimension.lPadding),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
              Clickable(onClick = { close() }, content = {
                  Icon(
                      painter = painterResource(id = R.drawable.ui_icon_close),
                      contentDescription = "section"
                  )
              })
            }
        },
        content = {
            Row (modifier = Modifier.height(200.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                Text(text = "Erreur")
            }
        }
    )
}
@Composable
fun FullScreenContent(close: () -> Unit, previous: () -> Unit, goToReplaceItem: () -> Unit, goToDetail: (RecipeViewModel) -> Unit, state: RouterOutletContract.State, vmRouter: RouterOutletViewModel) {
  // The item selector and sponsor routes keep rvm, so back from them returns to the same detail.
  val detailVm = remember(state.rvm) {
      // When the detail asks for the item selector, the value it hands on goes into
      // GoToItemSelector, so the ITEMS_SELECTOR branch later reads it from state.ingredientId.
      DynamicRecipeDetailViewModel(close) { vmRouter.setEvent(RouterOutletContract.Event.GoToItemSelector(it)) }
  }
  Box(contentAlignment = Alignment.TopStart) {
      when (state.content) {
          RouterContent.RECIPE_DETAIL -> {
            // If rvm is null or its recipe has no id yet, the Box stays empty while the dialog
            // remains open.
            state.rvm?.let {
                val recipeState by it.uiState.collectAsState()
                // A tapped sponsor id is looked up only when the detail's recipe is a Success; the
                // first sponsor with that id opens RECIPE_SPONSOR, and no match sends nothing.
                recipeState.recipe?.id?.let { id ->
                    RecipeDetail.View(detailVm, id, { sponsorId ->
                        (detailVm.currentState.recipe as? BasicUiState.Success)?.data?.relationships?.sponsors?.data
                            ?.firstOrNull { sponsor -> sponsor.id == sponsorId }
                            ?.let { sponsor -> vmRouter.setEvent(RouterOutletContract.Event.GoToSponsor(sponsor)) }
                    })
                }
            }
          }
          RouterContent.BASKET_PREVIEW -> {
              state.rvm?.let {
                  val recipeState by it.uiState.collectAsState()
                  recipeState.recipe?.id?.let { id ->
                      val vm = remember(id) { BasketPreviewViewModel(id) }
                      // Guest changes go to vm; removing the recipe first sends RemoveRecipe for
                      // this id to vm and then closes the dialog.
                      UpdatableContent(it, vm, { n -> vm.updateGuest(n) }, previous, { goToDetail(it) }, goToReplaceItem,
                          { vm.setEvent(BasketPreviewContract.Event.RemoveRecipe(id)); close() }, close)
                  }
              }
          }
          RouterContent.RECIPE_SPONSOR -> {
              state.sponsor?.let {
                  // A new SponsorDetail is built and bound on every recomposition, with previous
                  // as its back action.
                  SponsorDetail(LocalContext.current).apply { bind(it, previous) }.Content()
              }
          }
          // The unkeyed remember keeps one ItemSelectorViewModel for as long as this branch stays
          // composed.
          RouterContent.ITEMS_SELECTOR -> {
              // With no ingredient (the older basket lines hand none on), the selector only offers back.
              ItemSelector.View(remember { ItemSelectorViewModel() }, state.ingredientId, previous)
          }
          RouterContent.EMPTY -> EmptyView(close)
          else -> EmptyView(close)
      }
  }
}
