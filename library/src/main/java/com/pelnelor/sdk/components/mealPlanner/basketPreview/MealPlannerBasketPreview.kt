/*
 * Shows a meal planner basket preview inside an Android view by hosting Compose content, driven by
 * a view model that each view instance creates for itself. On entering composition it registers
 * the view model's listeners, and on leaving it hands the view model to the dispose helper at the
 * bottom. It collects the UI status, total price and product count, then renders a template from
 * TemplateDI chosen by status. Confirming from the footer finalizes through the view model before
 * notifying the host.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.viewModels.mealPlanner.basketPreview.MealPlannerBasketPreviewViewModel
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyParameters
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterParameters
import com.pelnelor.sdk.components.mealPlanner.basketPreview.success.MealPlannerBasketPreviewSuccess
import com.pelnelor.sdk.di.TemplateDI

class MealPlannerBasketPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each view owns its view model, so nothing else shares its state or listeners.
     */
    private val mealPlannerBasketPreviewViewModel: MealPlannerBasketPreviewViewModel = MealPlannerBasketPreviewViewModel()

    // callbacks
    var onEmptyState: () -> Unit = {}
    /**
     * Host callback, a no-op until set, called after the view model's onClickFinalize from the
     * footer's confirm action.
     */
    var onComfirmBasket: () -> Unit = {}

    @Composable
    override fun Content() {
        // The key stays the same for the view's lifetime, so dispose runs only when this content
        // leaves composition, not on recomposition.
        DisposableEffect(mealPlannerBasketPreviewViewModel.hashCode()) {
            onDispose {
                mealPlannerBasketPreviewOnDispose(mealPlannerBasketPreviewViewModel)
            }
        }

        // Runs once per entry into composition; if the view is detached and attached again,
        // listeners are registered again on the same view model.
        LaunchedEffect(mealPlannerBasketPreviewViewModel.hashCode()) {
            mealPlannerBasketPreviewViewModel.registerListeners()
        }

        val state by mealPlannerBasketPreviewViewModel.uiState.collectAsState()
        val totalPrice by mealPlannerBasketPreviewViewModel.totalPrice.collectAsState()
        val productCount by mealPlannerBasketPreviewViewModel.productCount.collectAsState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // LOCKED renders the same as SUCCESS, and any other status draws an empty Box.
            when (state.status) {
                ComponentUiState.LOADING -> {
                    // The loading template is optional here, so a null template or view falls back
                    // to the default loader.
                    TemplateDI.mealPlanner.basketPreview.loading
                        ?.view?.Content(LoaderParameters)
                        ?: TemplateDI.defaultViews.loading.view.Content(LoaderParameters)
                }

                ComponentUiState.SUCCESS, ComponentUiState.LOCKED -> {
                    Scaffold(
                        bottomBar = {
                            BottomBar(totalPrice, productCount)
                        },
                        content = { paddingValues ->
                            Box(modifier = Modifier.padding(paddingValues)) {
                                // The recipe list is drawn from the view model's recipesDetailsVM,
                                // padded so it stays clear of the footer.
                                MealPlannerBasketPreviewSuccess(mealPlannerBasketPreviewViewModel.recipesDetailsVM)
                            }
                        },
                    )
                }

                ComponentUiState.EMPTY -> {
                    // The empty template's action only forwards to onEmptyState.
                    TemplateDI.mealPlanner.basketPreview.empty.view.Content(
                        MealPlannerBasketPreviewEmptyParameters(
                            action = {
                                onEmptyState()
                            }
                        )
                    )
                }

                else -> {
                    Box {}
                }
            }
        }
    }


    /**
     * Price and count arrive from Content, while the processing flag is collected here.
     */
    @Composable
    fun BottomBar(totalPrice: Double, productCount: Int) {
        val isProcessingState by mealPlannerBasketPreviewViewModel.isProcessing.collectAsState()

        // The footer gets the view model's budget along with the collected values.
        TemplateDI.mealPlanner.basketPreview.footer.view.Content(
            MealPlannerBasketPreviewFooterParameters(
                budget = mealPlannerBasketPreviewViewModel.budget,
                totalPrice = totalPrice,
                isProcessing = isProcessingState,
                productCount = productCount,
                confirmAction = {
                    mealPlannerBasketPreviewViewModel.onClickFinalize()
                    onComfirmBasket()
                },
                goToBasket = {},
            )
        )
    }
}

/** Stops the view model's listeners and those of its recipe rows. */
internal fun mealPlannerBasketPreviewOnDispose(viewModel: MealPlannerBasketPreviewViewModel) = viewModel.dispose()
