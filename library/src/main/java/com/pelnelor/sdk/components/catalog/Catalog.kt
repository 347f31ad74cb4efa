/*
 * Android view that hosts a Compose catalog screen. It pairs a catalog view model with a filter
 * view model created under the key "Catalog". Host code configures it through bind and
 * updateSearch. Content collects the state of both view models and passes it, with callbacks, to
 * CatalogSuccess. When the composition is disposed, the keyed filter instance is abolished and the
 * catalog view model is disposed.
 */
package com.pelnelor.sdk.components.catalog

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.viewModels.catalog.CatalogContract
import com.pelnelor.core.viewModels.catalog.CatalogFilterViewModelFactory
import com.pelnelor.core.viewModels.catalog.CatalogViewModel
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.catalog.success.CatalogSuccess

class Catalog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AbstractComposeView(context, attrs, defStyleAttr)  {
    /**
     * Created under the key "Catalog"; onDispose abolishes the instance with that same key.
     */
    internal val filterVM = CatalogFilterViewModelFactory().instantiate("Catalog")
    internal val vmCatalog = CatalogViewModel()

    /**
     * These are plain properties, not Compose state, so setting one does not by itself trigger a
     * recomposition.
     */
    var goToMealPlanner: (() -> Unit)? = null
    var goToBasket: (() -> Unit)? = null

    fun updateSearch(searchString: String) {
        // The string is stored before applyFilter runs, so filtering uses the new value.
        filterVM.setSearchString(searchString)
        filterVM.applyFilter()
    }

    /**
     * Only non-null arguments are applied, so passing null keeps any callback already set; a
     * categoryId without a title navigates with an empty title.
     */
    fun bind(categoryId: String? = null, title: String? = null, goToMealPlanner: (() -> Unit)? = null, goToBasket: (() -> Unit)? = null) {
        categoryId?.let { vmCatalog.goToCategory(it, title ?: "") }
        goToMealPlanner?.let { this.goToMealPlanner = it }
        goToBasket?.let { this.goToBasket = it }
    }

    @Composable
    override fun Content() {
        val catalogState by vmCatalog.uiState.collectAsState()
        val filterState by filterVM.uiState.collectAsState()

        // Keyed on Unit, so the effect is set up once per composition and its cleanup runs only
        // when the composition leaves.
        DisposableEffect(key1 = Unit) {
            onDispose {
                CatalogFilterViewModelFactory().abolishInstance("Catalog")
                vmCatalog.dispose()
            }
        }

        Box {
            Column {
                // requireNotNull throws if the success branch receives null categories.
                ManagementResourceState(catalogState.categories, { categories ->
                    CatalogSuccess(
                        requireNotNull(categories),
                        content = catalogState.content,
                        isDialogOpen = catalogState.dialogIsOpen,
                        dialogContent = catalogState.dialogContent,
                        currentSearchString = filterState.searchString ?: "",
                        openPreferences = vmCatalog::openPreferences,
                        openFilter = vmCatalog::openFilter,
                        openSearch = vmCatalog::openSearch,
                        getActiveFilterCount = { filterVM.activeFilterCount },
                        onGoToFavorite = { filterVM.setFavorite(); vmCatalog.setEvent(CatalogContract.Event.GoToFavorite) },
                        onGoToCategoryPage = { id, title, subtitle -> vmCatalog.goToCategory(id, title, subtitle) },
                        search = vmCatalog::onSimpleSearch,
                        updateSearch = ::updateSearch,
                        onGoToMealPlanner = goToMealPlanner,
                        onGoToBasket = goToBasket,
                        categoryTitle = catalogState.categoryTitle,
                        categorySubtitle = catalogState.categorySubtitle
                    )
                }, catalogLoaderContent, catalogEmptyContent)
            }
        }
    }
}
