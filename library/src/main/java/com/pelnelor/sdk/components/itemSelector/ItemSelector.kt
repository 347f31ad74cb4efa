/*
 * Shows an item-selection screen for one ingredient as an Android view that hosts Compose content.
 * The view owns a single ItemSelectorViewModel and hands it, the ingredient id and the back action
 * to the companion's View composable, which Compose callers can also use directly. View starts the
 * view model once when it enters composition and disposes it when it leaves. It then draws a
 * header, a search bar, the selected item and a list whose loading, success and empty states come
 * from the view model's uiState. Each section's UI comes from a template looked up through
 * TemplateDI.
 */
package com.pelnelor.sdk.components.itemSelector

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorContract
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorEmptyStates
import com.pelnelor.core.viewModels.itemSelector.ItemSelectorViewModel
import com.pelnelor.core.viewModels.quantityFormatter.QuantityFormatter
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.itemSelector.header.ItemSelectorHeaderParameters
import com.pelnelor.sdk.components.itemSelector.search.ItemSelectorSearchParameters
import com.pelnelor.sdk.components.itemSelector.selectedItem.ItemSelectorSelectedItemParameters
import com.pelnelor.sdk.components.itemSelector.success.ItemSelectorSuccessParameters
import com.pelnelor.sdk.di.TemplateDI

class ItemSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Created with the view and reused by every composition of Content, so any state it holds
     * lasts as long as this view.
     */
    private val vmItemSelector : ItemSelectorViewModel = ItemSelectorViewModel()
    /**
     * Read only when View first enters composition, because the init effect is keyed on Unit. Set
     * it before the view is attached, since a later change does not start a new load. The default
     * is non-null, so View sends InitWithIngredientId even when this is left unset.
     */
    var ingredientId: String = ""

    /**
     * The default throws until a caller assigns an action. The setter only runs on assignment, so
     * every assigned action is wrapped to send ReturnToDetail to the view model before running the
     * caller's code.
     */
    var back: () -> Unit = {
        throw IllegalStateException("You need to set a back function on ItemSelector")
    }
        set(value) {
            // Notifies the view model before running the caller's back action
            field = {
                vmItemSelector.setEvent(ItemSelectorContract.Event.ReturnToDetail)
                value()
            }
        }

    @Composable
    override fun Content() {
        // Passing a lambda rather than the property's value means back is read when it is invoked,
        // so an action assigned after composition still takes effect.
        View(vmItemSelector = vmItemSelector, ingredientId = ingredientId, back = { back() })
    }

    companion object{
        @Composable
        fun View(
            vmItemSelector: ItemSelectorViewModel,
            ingredientId: String? = null, back: () -> Unit
        ){

            // Keyed on Unit, so the view model is disposed exactly once, when View leaves
            // composition.
            DisposableEffect(key1 = Unit){
                onDispose {
                    vmItemSelector.dispose()
                }
            }

            // Runs once per entry into composition. Listeners must be registered before the init
            // event is sent. With a null id, neither call is made.
            LaunchedEffect(key1 = Unit){
                if (ingredientId != null) {
                    vmItemSelector.registerListeners()
                    vmItemSelector.setEvent(ItemSelectorContract.Event.InitWithIngredientId(ingredientId))
                }
            }

            // Each new uiState value recomposes the screen below.
            val state by vmItemSelector.uiState.collectAsState()

            Scaffold(
                topBar = {
                    TemplateDI.itemSelector.header.view.Content(
                        ItemSelectorHeaderParameters(
                            back = { back() }
                        )
                    )
                },
                content = { padding ->
                    Column(modifier = Modifier.padding(paddingValues = padding)) {

                        // The stored quantity is passed as a string and scaled from
                        // defaultRecipeGuest to guestCount, and the result is converted to an Int
                        // for display. Every change in the search field sends a Search event.
                        TemplateDI.itemSelector.search.view.Content(
                            ItemSelectorSearchParameters(
                                ingredientName = state.ingredientName,
                                ingredientQuantity = QuantityFormatter.default.realQuantities(
                                    quantity = state.ingredientQuantity.toString(),
                                    guests = state.guestCount,
                                    recipeGuests = state.defaultRecipeGuest
                                ).toInt(),
                                ingredientUnit = state.ingredientUnit,
                                onChanges = {
                                    vmItemSelector.setEvent(ItemSelectorContract.Event.Search(it))
                                }
                            )
                        )

                        // The selected item and the result list share one scroll container, so the
                        // selected item scrolls away with the list.
                        Column(modifier = Modifier.verticalScroll(state = rememberScrollState())) {
                            state.selectedItem?.let {
                                TemplateDI.itemSelector.selectedItem.view.Content(
                                    ItemSelectorSelectedItemParameters(it)
                                )
                            }

                            // The view is chosen from state.items. The loading view is empty, so
                            // nothing is drawn below the search bar while items load.
                            ManagementResourceState(
                                resourceState = state.items,
                                successView = {
                                    Surface {
                                        with(TemplateDI.itemSelector.success.view) {
                                            // Both callbacks send an event and then call back().
                                            // When hosted by ItemSelector, back is the wrapped
                                            // property, so ReturnToDetail is also sent before the
                                            // caller's action. For example, choosing an item sends
                                            // SelectItem, then ReturnToDetail, then runs the
                                            // caller's action.
                                            Content(
                                                ItemSelectorSuccessParameters(
                                                    items = requireNotNull(it),
                                                    previous = {
                                                        vmItemSelector.setEvent(ItemSelectorContract.Event.ReturnToDetail)
                                                        back()
                                                    },
                                                    select = { item ->
                                                        vmItemSelector.setEvent(
                                                            ItemSelectorContract.Event.SelectItem(item)
                                                        )
                                                        back()
                                                    }
                                                )
                                            )
                                        }
                                    }
                                },
                                loadingView = {},
                                emptyView = {
                                    val title = when (vmItemSelector.emptyState) {
                                        // A NO_RESULTS_AFTER_SEARCH state shows the not-found
                                        // title and subtitle. Any other empty state shows the
                                        // no-substitution title with an empty subtitle. The page
                                        // uses the item selector's own empty template if one is
                                        // configured, otherwise the default empty view.
                                        ItemSelectorEmptyStates.NO_RESULTS_AFTER_SEARCH -> Localisation.ItemSelector.notFoundTitle.localised
                                        else -> {
                                            Localisation.ItemSelector.noSubstitution.localised
                                        }
                                    }
                                    val subtitle =
                                        if (vmItemSelector.emptyState == ItemSelectorEmptyStates.NO_RESULTS_AFTER_SEARCH) {
                                            Localisation.ItemSelector.notFoundSubtitle.localised
                                        } else {
                                            ""
                                        }
                                    val parameters = EmptyPageParameters(
                                        title = title,
                                        subtitle = subtitle
                                    )
                                    TemplateDI.itemSelector.empty?.view?.Content(parameters)
                                        ?: TemplateDI.defaultViews.empty.view.Content(
                                            parameters
                                        )
                                }
                            )
                        }
                    }
                }
            )

        }
    }
}
