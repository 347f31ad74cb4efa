package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.component.preferences.PreferencesContent
import com.pelnelor.kmmMiamCore.miam_core.model.CheckableTag
import com.pelnelor.kmmMiamCore.miam_core.model.Tag
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch.PreferencesSearch

// Shows either the ingredient search screen or the full preferences screen,
// depending on the content it is given.
@Composable
fun PreferencesSuccessView(
    content: PreferencesContent,
    context: Context,
    guests: Int?,
    recipesFound: Int,
    ingredientsTag: List<CheckableTag>,
    dietsTag: List<CheckableTag>,
    equipmentTag: List<CheckableTag>,
    togglePreference: (String) -> Unit,
    closePreferences: () -> Unit,
    applyPreferences: () -> Unit,
    guestChanged: (Int) -> Unit,
    addIngredientPreferences: (Tag) -> Unit,
    goToSearch: () -> Unit,
    back: () -> Unit
) {
    // Any content value other than the two handled here renders nothing.
    when (content) {
        PreferencesContent.SEARCH_PREFRERENCES -> PreferencesSearch(context).apply {
            // The combined callback is remembered and rebuilt only when addIngredientPreferences
            // or back changes. Picking a tag from the search both adds it and leaves the search
            // screen.
            bind(back, remember(addIngredientPreferences, back) {
                { tag: Tag ->
                    addIngredientPreferences(tag)
                    // Runs after the tag is added, so the preference is recorded before navigating
                    // back.
                    back()
                }
            })
        }.Content()

        // The scaffold's padding values are applied before the horizontal padding, so the
        // scrolling column stays clear of the header and footer.
        PreferencesContent.ALL_PREFRENCES -> Scaffold(
            topBar = {
                PreferencesHeader(closePref = closePreferences)
            },
            bottomBar = {
                PreferencesFooter(
                    closePref = closePreferences,
                    applyPref = applyPreferences,
                    recipesFound
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Colors.backgroundGrey)
                    .padding(paddingValues = paddingValues)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Sections are fixed in order (guests, diets, ingredients, equipment), separated
                // by 24dp spacers.
                GuestPreferencesSection(guests, guestChanged = guestChanged)
                Spacer(modifier = Modifier.height(24.dp))
                DietPreferencesSection(dietsTag, togglePreference = togglePreference)
                Spacer(modifier = Modifier.height(24.dp))
                // The add-ingredients lambda is remembered per goToSearch, so it stays the same
                // instance across recompositions.
                IngredientPreferencesSection(
                    ingredientsTag,
                    togglePreference = togglePreference,
                    goBack = back,
                    addIngredients = remember(goToSearch) { { goToSearch() } }
                )
                Spacer(modifier = Modifier.height(24.dp))
                EquipmentPreferencesSection(equipmentTag, togglePreference = togglePreference)
                Spacer(modifier = Modifier.height(100.dp))
            }
        }

        else -> {}
    }
}
