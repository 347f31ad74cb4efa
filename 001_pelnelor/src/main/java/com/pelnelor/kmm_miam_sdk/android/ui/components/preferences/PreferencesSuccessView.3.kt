package com.pelnelor.kmm_miam_sdk.android.ui.components.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.miam_core.model.CheckableTag
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.preferences.customization.PreferencesText
import com.pelnelor.kmm_miam_sdk.android.utils.FlowLayout

/**
 * Lists ingredient tags as wrapping toggles, followed by a link to search for more. A tap only
 * passes the tag's id back, so a change shows only once the caller supplies an updated list.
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
                // Tags wrap onto new lines rather than scrolling sideways.
                FlowLayout(
                    horizontalSpacing = 4.dp,
                    verticalSpacing = 8.dp
                ) {
                    // Tags keep the order of the given list. Only the first character is
                    // title-cased, so "red onion" shows as "Red onion"; an empty name renders as
                    // empty text.
                    ingredientsTag
                        .forEach { tag ->
                            Clickable(
                                onClick = { togglePreference(tag.id) },
                                content = {
                                    Text(
                                        text = tag.name.replaceFirstChar(Char::titlecase),
                                        style = Typography.tagTitleSmall
                                    )
                                }
                            )
                        }

                    // Placed after the tags so it always comes last, and it still shows when the
                    // list is empty, leaving search as the only way to add preferences.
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
