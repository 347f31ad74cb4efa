/*
 * Renders the success state of a preferences screen in Jetpack Compose: a guest counter, diet,
 * ingredient and equipment tag sections, and a footer. Each of these first checks a matching slot
 * on Template and, when that slot is set, hands its inputs to the custom composable instead of
 * drawing the default layout. PreferencesSuccessView is the entry point: it switches on
 * PreferencesContent between an ingredient search screen and a Scaffold that stacks the sections
 * between a header and the footer. The sections keep no state of their own. Tag lists, the guest
 * count and the recipe count arrive as parameters, and every user action leaves through a
 * callback, so a toggle only shows once the caller recomposes with updated lists.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.baseComponent.counter.CounterImp
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization.PreferencesText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.ui.unit.dp
import com.pelnelor.core.model.CheckableTag
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoundedCheckbox
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.pelnelor.core.localisation.Localisation
import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.remember
import com.pelnelor.core.viewModels.preferences.PreferencesContent
import com.pelnelor.core.model.Tag
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferenceSearch.PreferencesSearch

/**
 * Shows the guest label beside a counter. guests may be null and is passed to the counter as
 * initialCount unchanged. Each new count goes straight to guestChanged.
 */
@Composable
fun GuestPreferencesSection(guests: Int?, guestChanged: (Int) -> Unit) {
    // Copied to a local so the null check smart-casts it, and the call uses the same value that
    // was checked.
    val templateContent = Template.guestPreferencesSectionTemplate
    if (templateContent != null) {
        templateContent(guests, guestChanged)
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = PreferencesText.guestLabel,
                style = Typography.bodyBold
            )
            // The 1 to 99 bounds apply only to this default layout. A template that replaces the
            // section must enforce its own limits.
            CounterImp().Content(CounterParameters(
                initialCount = guests,
                isDisable = false,
                onCounterChanged = { guestChanged(it) },
                minValue = 1,
                maxValue = 99
            ))
        }
    }
}


/**
 * Lists each diet tag as a row with a checkbox and its name, inside a white panel with rounded top
 * corners.
 */
@Composable
internal fun DietPreferencesSection(
    dietsTag: List<CheckableTag>,
    togglePreference: (tagId: String) -> Unit
) {
    // A custom template, when set, replaces the default layout
    if (Template.dietPreferencesSectionTemplate != null) {
        // The property is read a second time here, so the safe call guards against a null at this
        // read even though the check above passed.
        Template.dietPreferencesSectionTemplate?.let { template ->
            template(dietsTag, togglePreference)
        }
    } else {
        Column {
            Text(
                text = PreferencesText.dietLabel,
                modifier = Modifier.padding(bottom = 4.dp),
                style = Typography.bodyBold
            )
            Text(
                text = PreferencesText.dietSubtitle,
                style = Typography.bodySmall
            )

            Spacer(Modifier.height(16.dp))

            Column(
                modifier = Modifier.background(
                    color = Colors.white,
                    shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
                )
            ) {
                // Rows keep the order of dietsTag. Both the whole row and its checkbox call
                // togglePreference with the same tag id.
                dietsTag.forEach { tag ->
                    Clickable(onClick = { togglePreference(tag.tag.id) }) {
                        Column {
                            Row(
                                modifier = Modifier.padding(
                                    vertical = 14.dp,
                                    horizontal = 18.dp
                                ),
                                verticalAlignment = Alignment.Top
                            ) {
                                RoundedCheckbox(
                                    tag.isChecked,
                                    { togglePreference(tag.tag.id) }
                                )

                                // attributes!! throws a NullPointerException for a tag without
                                // attributes, so every tag passed in must carry them.
                                Text(
                                    text = tag.tag.attributes!!.name,
                                    modifier = Modifier.padding(start = 20.dp),
                                    style = Typography.body
                                )
                            }

                            // A divider follows every row, including the last one.
                            Divider()
                        }
                    }
                }
            }
        }
    }
}


/**
 * Shows ingredient tags as pill-shaped toggles, followed by a pill that opens the search. back is
 * only passed to the template; the default layout never uses it.
 */
@Composable
fun IngredientPreferencesSection(ingredientsTag: List<CheckableTag>, togglePreference: (id: String) -> Unit, back: () -> Unit, goToSearch: () -> Unit) {
    // A custom template replaces the default layout entirely
    Template.ingredientPreferencesSectionTemplate
        ?.invoke(
            ingredientsTag,
            togglePreference,
            back,
            goToSearch)
        ?: run {
            // This default layout is reached through ?: only when the safe-call chain yields null,
            // as it does when no template is set.
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = PreferencesText.ingredientLabel,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = Typography.bodyBold
                )

                Text(
                    text = PreferencesText.ingredientSubtitle,
                    style = Typography.bodySmall
                )

                Spacer(Modifier.height(16.dp))
                // Pills wrap onto new lines as width runs out, with a 4dp gap between pills and an
                // 8dp gap between lines.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Names are shown with their first character title-cased, so "tomato" becomes
                    // "Tomato". Checked tags get a primary background with white text; unchecked
                    // tags get a white background with black text. attributes!! throws for a tag
                    // without attributes.
                    ingredientsTag
                        .forEach { tag ->
                            Clickable(
                                onClick = { togglePreference(tag.tag.id) },
                                content = {
                                    Text(
                                        text = tag.tag.attributes!!.name.replaceFirstChar(Char::titlecase),
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(50))
                                            .background(if (tag.isChecked) Colors.primary else Colors.white)
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        color = if (tag.isChecked) Colors.white else Colors.black,
                                        style = Typography.tagTitleSmall
                                    )
                                }
                            )
                        }

                    // The add-ingredients pill always comes after every tag, so it still appears
                    // alone when ingredientsTag is empty.
                    Clickable(
                        onClick = goToSearch,
                        content = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = PreferencesText.addMissingIngredients,
                                    style = Typography.tagTitleSmall
                                )
                            }
                        }
                    )
                }
            }
        }
}


// Equipment preferences section. Uses the template from the theme when one is set, and
// otherwise lists each equipment tag as a clickable row with a checkbox, a name and a divider.
@Composable
fun EquipmentPreferencesSection(
    equipmentsTag: List<CheckableTag>,
    togglePreference: (String) -> Unit,
) {
    // The early return after the template call keeps the default layout from also being drawn. The
    // second read of the property goes through ?.let in case it is null by then.
    if (Template.equipmentPreferencesSectionTemplate != null) {
        Template.equipmentPreferencesSectionTemplate?.let {
            it(equipmentsTag, togglePreference)
        }
        return
    }

    Column {
        Text(
            text = PreferencesText.equipmentLabel,
            modifier = Modifier.padding(bottom = 4.dp),
            style = Typography.bodyBold,
        )

        Text(
            text = PreferencesText.equipmentSubtitle,
            style = Typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.background(
                Colors.white,
                RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
            )
        ) {
            // Row's default vertical alignment is Top, so these rows line up the same way as the
            // diet rows that set it explicitly.
            equipmentsTag.forEach { equipmentTag ->
                Clickable(onClick = { togglePreference(equipmentTag.tag.id) }) {
                    Column {
                        Row(
                            modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                        ) {
                            RoundedCheckbox(
                                checked = equipmentTag.isChecked,
                                onClick = { togglePreference(equipmentTag.tag.id) },
                            )
                            // attributes!! throws for an equipment tag without attributes.
                            Text(
                                text = equipmentTag.tag.attributes!!.name,
                                modifier = Modifier.padding(start = 20.dp),
                                style = Typography.body,
                            )
                        }
                        Divider()
                    }
                }
            }
        }
    }
}


// Footer of the preferences view: a close button and an apply button showing the count of
// recipes found, or the custom footer template when one is set.
@Composable
fun PreferencesFooter(closePref: () -> Unit, applyPref: () -> Unit, recipesFound: Int) {

    // When a template is set it receives all three values, including the recipe count. The default
    // Row below is reached through ?: only when the chain yields null.
    Template.preferencesFooterTemplate?.let { template ->
        template.invoke(closePref, applyPref, recipesFound)
    } ?: run {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(
                    color = Colors.white,
                    shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left button shows the localised resetPreferencesBtn text, and tapping it calls
            // closePref.
            Clickable(onClick = { closePref() }) {
                Text(text = Localisation.Catalog.resetPreferencesBtn.localised,
                    color = Colors.black,
                    style = Typography.subtitle.copy(fontWeight = FontWeight.Bold))
            }
            Clickable(onClick = { applyPref() }) {
                // The box is clipped to a fully rounded pill with 50 percent corners. It is filled
                // and bordered in the same primary colour, so the 1dp border blends into the fill.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Colors.primary)
                        .border(
                            border = BorderStroke(1.dp, Colors.primary),
                            shape = RoundedCornerShape(50)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The label is built from recipesFound through showResults, so it is
                        // rebuilt for each new count the caller passes.
                        Text(text = Localisation.Catalog.showResults(recipesFound).localised,
                            color = Colors.white,
                            style = Typography.subtitle.copy(fontWeight = FontWeight.Bold))
                    }

                }
            }
        }
    }
}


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
    // SEARCH_PREFRERENCES shows the ingredient search and ALL_PREFRENCES shows the full form. Any
    // other PreferencesContent value draws nothing.
    when (content) {
        // A new PreferencesSearch is created from context on each recomposition of this branch.
        // apply binds its callbacks before Content() is called on it.
        PreferencesContent.SEARCH_PREFRERENCES -> PreferencesSearch(context).apply {
            // remember, keyed on both callbacks, keeps the same wrapper lambda until either
            // callback changes. The wrapper adds the chosen tag and then calls back, so picking an
            // ingredient also leaves the search screen.
            bind(back, remember(addIngredientPreferences, back) {
                { tag: Tag ->
                    addIngredientPreferences(tag)
                    // back runs after addIngredientPreferences, so the tag is handed over before
                    // the screen is left.
                    back()
                }
            })
        }.Content()

        // The Scaffold pins the header and footer. Its paddingValues are applied to the column so
        // the scrolled sections are not hidden behind either bar.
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
                // Sections are stacked guests, diets, ingredients, then equipment, each separated
                // by a 24dp spacer.
                GuestPreferencesSection(guests, guestChanged = guestChanged)
                Spacer(modifier = Modifier.height(24.dp))
                DietPreferencesSection(dietsTag, togglePreference = togglePreference)
                Spacer(modifier = Modifier.height(24.dp))
                // goToSearch is wrapped in remember keyed on itself, giving the section a stable
                // lambda until the caller passes a different goToSearch.
                IngredientPreferencesSection(
                    ingredientsTag,
                    togglePreference = togglePreference,
                    back = back,
                    goToSearch = remember(goToSearch) { { goToSearch() } }
                )
                Spacer(modifier = Modifier.height(24.dp))
                EquipmentPreferencesSection(equipmentTag, togglePreference = togglePreference)
                // The trailing 100dp spacer leaves empty room below the last section at the end of
                // the scroll.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }

        else -> {}
    }
}
