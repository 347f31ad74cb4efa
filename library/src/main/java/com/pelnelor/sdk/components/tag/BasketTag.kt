/*
 * A view that hosts Compose content listing the recipes linked to one retailer product. Callers
 * pass the product id through bind, which sends an event to the view model. Content collects the
 * view model's UI state and routes its recipe list through ManagementResourceState to the success,
 * empty or loading template taken from TemplateDI. The view model is built on the router outlet's
 * view model, so goToDetail can drive the outlet drawn at the top of the same column.
 */
package com.pelnelor.sdk.components.tag

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.basketTag.BasketTagContract
import com.pelnelor.core.viewModels.basketTag.BasketTagViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.tag.success.BasketTagSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

class BasketTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val fullscreen = RouterOutlet()

    /**
     * This initializer reads fullscreen, so fullscreen must stay declared above it; otherwise it
     * would still be null here during construction.
     */
    private val vmTag: BasketTagViewModel = BasketTagViewModel(
        fullscreen.viewModel
    )

    private fun goToDetail(recipe: Recipe) {
        vmTag.goToDetail(recipe)
    }

    /**
     * Every call sends a new SetRetailerProductId event, so the same view can be rebound to
     * another product.
     */
    public fun bind(retailerProductId: String) {
        vmTag.setEvent(BasketTagContract.Event.SetRetailerProductId(retailerProductId))
    }

    @Composable
    override fun Content() {
        val state by vmTag.uiState.collectAsState()

        Column {
            // The outlet is emitted before the state-dependent template, so any detail opened
            // through goToDetail renders first in the column.
            fullscreen.Content()
            ManagementResourceState(
                state.recipeList,
                successView = { recipes ->
                    TemplateDI.basketTag.success.view.Content(
                        BasketTagSuccessParameters(
                            recipes = requireNotNull(recipes),
                            goToDetails = ::goToDetail,
                        )
                    )
                },
                emptyView = { TemplateDI.basketTag.empty.view.Content() },
                loadingView = { TemplateDI.basketTag.loading.view.Content() }
            )
        }
    }
}
