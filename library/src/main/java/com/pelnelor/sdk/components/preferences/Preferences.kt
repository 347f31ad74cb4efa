/*
 * Hosts the preferences page as an Android view whose Compose content follows the view model's
 * state, showing a loading view, an empty view or the full page. Host code installs its back and
 * validate handlers through bind. close and apply each call the view model first and only then
 * hand control to those handlers. The top-level helpers build the page's callbacks, header and
 * footer from this view, and all of them point at its single view model.
 */
package com.pelnelor.sdk.components.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.core.model.Tag
import com.pelnelor.core.viewModels.preferences.PreferencesContract
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.preferences.success.footer.PreferencesFooterParameters
import com.pelnelor.sdk.components.preferences.success.header.PreferencesSuccessHeaderParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * The recipe preferences page: guests, diets, disliked ingredients (with their search) and equipment.
 * Closing drops the unsaved edits; validating saves them and refreshes the recipe lists.
 */
class Preferences @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    internal val preferencesVM = PreferencesViewModelProvider()
    /**
     * These defaults are used until bind replaces them.
     */
    internal var onBack: () -> Unit = PreferencesCloseAction
    internal var onValidate: () -> Unit = PreferencesOnApplyAction

    fun bind(onBack: () -> Unit, onValidate: () -> Unit) {
        this.onBack = onBack
        this.onValidate = onValidate
    }

    /**
     * The reset is requested before the host's onBack runs.
     */
    internal fun close() {
        preferencesVM.resetPreferences()
        onBack()
    }

    /**
     * The save is requested before the host's onValidate runs.
     */
    internal fun apply() {
        preferencesVM.applyPreferences()
        onValidate()
    }

    @Composable
    override fun Content() {
        // This is kept as State rather than read once, so the content lambda and the footer read
        // state.value again at each recomposition.
        val state = preferencesVM.uiState.collectAsState()
        ManagementResourceState(
            state.value.basicState,
            { PreferencesContentLambda(this, state)(state.value.content) },
            { PreferencesLoading() },
            { PreferencesEmptyState() }
        )
    }
}

internal fun contentSearchClose(p: Preferences): () -> Unit = { p.preferencesVM.setEvent(PreferencesContract.Event.GoBack) }

internal fun contentSearchChange(p: Preferences): (Tag) -> Unit = { p.preferencesVM.addIngredientPreference(it) }

internal fun contentGuestChange(p: Preferences): (Int) -> Unit = { p.preferencesVM.changeGlobalGuest(it) }

/**
 * Diets, ingredients and equipment all go through the same toggle, so only the string passed in
 * tells them apart.
 */
internal fun contentDietChange(p: Preferences): (String) -> Unit = { p.preferencesVM.togglePreference(it) }

internal fun contentIngredientChange(p: Preferences): (String) -> Unit = { p.preferencesVM.togglePreference(it) }

internal fun contentEquipmentChange(p: Preferences): (String) -> Unit = { p.preferencesVM.togglePreference(it) }

/** Opens the ingredient search, where a picked ingredient is added to the disliked ones. */
internal fun contentIngredientClear(p: Preferences): () -> Unit = { p.preferencesVM.setEvent(PreferencesContract.Event.GoToSearch) }

@Composable
internal fun contentTopBar(p: Preferences) {
    TemplateDI.preferences.success.header.view.Content(PreferencesSuccessHeaderParameters(close = p::close))
}

@Composable
internal fun contentBottomBar(p: Preferences, state: State<PreferencesContract.State>) {
    // recipesFound is read from the current state, so the footer's count follows each state
    // update.
    TemplateDI.preferences.success.footer.view.Content(
        PreferencesFooterParameters(recipesFound = state.value.recipesFound, closePref = p::close, applyPref = p::apply)
    )
}
