/*
 * Draws the preferences UI for one PreferencesContent value: the search value shows a
 * PreferencesSearch component, and the all-preferences value shows a Scaffold with a top bar, a
 * bottom bar and a scrolling column of four sections. Each section view is looked up through
 * TemplateDI. It gets a parameters object with the matching slice of the contract state and
 * callbacks from the content helper functions. All of those callbacks are built from the same
 * preferences instance. Sections read state.value and report user actions through those callbacks,
 * so the column redraws whenever that State changes.
 */
package com.pelnelor.sdk.components.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.pelnelor.core.viewModels.preferences.PreferencesContent
import com.pelnelor.core.viewModels.preferences.PreferencesContract
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.preferences.search.PreferencesSearch
import com.pelnelor.sdk.components.preferences.success.dietSection.PreferencesDietSectionParameters
import com.pelnelor.sdk.components.preferences.success.equipmentSection.PreferencesEquipmentSectionParameters
import com.pelnelor.sdk.components.preferences.success.guestSection.PreferencesGuestSectionParameters
import com.pelnelor.sdk.components.preferences.success.ingredientSection.PreferencesIngredientSectionParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * Renders one preferences screen chosen by PreferencesContent; every callback is built from
 * preferences, and every section value is read from state.
 */
internal class PreferencesContentLambda(
    private val preferences: Preferences,
    private val state: State<PreferencesContract.State>,
) {

    /**
     * A null content fails at requireNotNull with IllegalArgumentException before any UI is
     * emitted. Any PreferencesContent value other than the two handled below reaches the else
     * branch and composes nothing.
     */
    @Composable
    operator fun invoke(content: PreferencesContent?) = when (requireNotNull(content)) {
        PreferencesContent.SEARCH_PREFRERENCES -> {
            // The search component is created once while this branch is shown, and bound again on
            // each composition.
            val context = LocalContext.current
            // remember has no keys, so a new context from LocalContext during this branch does not
            // replace the existing PreferencesSearch instance.
            remember { PreferencesSearch(context) }.apply {
                // bind runs before Content on the same instance that apply returns, so the
                // component draws with the back and addTag callbacks from the current composition.
                bind(
                    back = contentSearchClose(preferences),
                    addTag = contentSearchChange(preferences)
                )
            }.Content()
        }

        // The Scaffold's inner padding is applied first so the column clears both bars; padding
        // set before verticalScroll stays fixed instead of scrolling with the sections.
        PreferencesContent.ALL_PREFRENCES ->
            Scaffold(
                topBar = { contentTopBar(preferences) },
                bottomBar = { contentBottomBar(preferences, state) }
            ) { pading ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Colors.backgroundGrey)
                        .padding(pading)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Reading state.value during composition makes these sections recompose
                    // whenever the contract state changes.
                    TemplateDI.preferences.success.guestSection.view.Content(
                        params = PreferencesGuestSectionParameters(
                            guests = state.value.guests,
                            guestChanged = contentGuestChange(preferences)
                        )
                    )
                    // 24dp gaps separate the sections, which always appear in this fixed order:
                    // guests, diets, ingredients, equipment.
                    Spacer(modifier = Modifier.height(24.dp))
                    // The diet section receives the diets list from state and a single toggle
                    // callback built by contentDietChange.
                    TemplateDI.preferences.success.dietSection.view.Content(
                        PreferencesDietSectionParameters(
                            dietsTag = state.value.diets,
                            togglePreference = contentDietChange(preferences)
                        )
                    )

                    // Same 24dp gap as above, placed before the ingredient section.
                    Spacer(modifier = Modifier.height(24.dp))
                    // Only this section takes two callbacks: togglePreference from
                    // contentIngredientChange and goToSearch from contentIngredientClear, both
                    // built from preferences.
                    TemplateDI.preferences.success.ingredientSection.view.Content(
                        PreferencesIngredientSectionParameters(
                            ingredientsTag = state.value.ingredients,
                            togglePreference = contentIngredientChange(preferences),
                            goToSearch = contentIngredientClear(preferences)
                        )
                    )

                    // Same 24dp gap, placed before the last section.
                    Spacer(modifier = Modifier.height(24.dp))
                    // Equipment is the final section and reads equipments from state, with toggles
                    // routed through contentEquipmentChange.
                    TemplateDI.preferences.success.equipmentSection.view.Content(
                        PreferencesEquipmentSectionParameters(
                            equipmentsTag = state.value.equipments,
                            togglePreference = contentEquipmentChange(preferences)
                        )
                    )

                    // Leaves 100dp of blank space after the last section, inside the scrolled
                    // area.
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }

        else -> {}
    }

}
