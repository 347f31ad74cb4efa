/*
 * Shows a paginated recipes list as an Android view that hosts Compose content, backed by a
 * RecipesPageViewModel. Callers set the texts and back action with bind, then Content collects the
 * view model's UI state and passes its recipes resource to ManagementResourceState with success,
 * loading and empty slots. The loading and empty views come from TemplateDI's recipesPage
 * templates when those are set, otherwise from its default views.
 */
package com.pelnelor.sdk.components.baseComponent.recipesPage

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.viewModels.defaultViewModel.recipesPageViewModel.RecipesPageViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageParameters
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.components.baseComponent.recipesPage.success.RecipesPageSuccess
import com.pelnelor.sdk.di.TemplateDI
import kotlinx.coroutines.cancel

internal open class RecipesPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Internal so code in the module can reach it; its coroutine scope is cancelled when Content
     * leaves composition.
     */
    internal val recipePageVM = RecipesPageViewModel()

    private var title: String = ""
    private var subtitle: String = ""
    /**
     * Default until bind runs: calling it only logs an error.
     */
    private var back: () -> Unit = { LogHandler.error("[Miam][Error] you must bind back function") }
    private var emptyTitle: String = ""
    private var emptySubtitle: String = ""

    /**
     * @param title the title of the recipes list
     * @param subtitle the subtitle of the recipes list
     * @param back action to perform when the back button is clicked
     * @param emptyTitle the title of the emptyPage
     * @param emptySubtitle the subtitle of the emptyPage
     * */
    fun bind(title: String, back: () -> Unit, emptyTitle: String, emptySubtitle: String, subtitle: String? = null) {
        // These are plain fields, not Compose state, so Content reads them while composing and a
        // later bind alone triggers no recomposition; a null subtitle is stored as an empty
        // string.
        this.title = title
        this.subtitle = subtitle ?: ""
        this.back = back
        this.emptyTitle = emptyTitle
        this.emptySubtitle = emptySubtitle
    }

    @Composable
    override fun Content() {
        val state = recipePageVM.uiState.collectAsState()

        // Keyed on Unit, so onDispose runs once, when Content leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                // This is the kotlinx.coroutines CoroutineScope cancel extension, so the view
                // model's coroutines stop along with the view's composition.
                recipePageVM.cancel()
            }
        }

        // The success slot throws through requireNotNull if it is handed null recipes, and it
        // reads isFetching from currentState rather than from the collected state.
        ManagementResourceState(
            resourceState = state.value.recipes,
            successView = { recipes ->
                RecipesPageSuccess(
                    title = title,
                    subtitle = subtitle,
                    recipes = requireNotNull(recipes),
                    isFetching = recipePageVM.currentState.isFetchingNewPage,
                    loadPage = { recipePageVM.loadPage() }
                )
            },
            loadingView = {
                TemplateDI.recipesPage.loading?.view?.Content(LoaderParameters) ?: TemplateDI.defaultViews.loading.view.Content(LoaderParameters)
            },
            emptyView = {
                val params = EmptyPageParameters(
                    title = emptyTitle,
                    subtitle = emptySubtitle
                )
                TemplateDI.recipesPage.empty?.view?.Content(params) ?: TemplateDI.defaultViews.empty.view.Content(params)
            },
        )
    }
}
