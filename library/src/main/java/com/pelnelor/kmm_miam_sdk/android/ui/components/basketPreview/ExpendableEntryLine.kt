/*
 * Renders a collapsible section that lists basket entries under a title. A single local expanded
 * flag controls four things: whether the header title is bold, the rotation of the header icon,
 * the divider shown only while collapsed, and the animated visibility of the entry rows. The
 * header and each row use a template from Template when one is set, passing it the same state and
 * callbacks the built-in layout uses. When no template is set, they fall back to the built-in
 * layout. Row taps report the tapped BasketEntry through the optional click callback.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.core.model.BasketEntry

@Composable
fun ExpendableEntryLine(
    entries: List<BasketEntry>,
    title: String,
    backGroundColor: Color,
    fontColor: Color,
    click: ((BasketEntry) -> Unit)? = null,
) {
    // The flag is held in remember, so it survives recomposition but resets to collapsed when the
    // composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // Animates the header icon between 0 and 90 degrees; for example, expanding moves it from 0F
    // toward 90F with the default animation spec instead of jumping.
    val rotationState = animateFloatAsState(targetValue = if (expanded) 90F else 0F)

    Column {
        // A set template replaces the whole built-in header; it gets the current expanded value,
        // the title and a toggle lambda, and must call that lambda to open or close the list.
        Template.basketPreviewExpendHeaderTemplate?.let {
            it(
                expanded,
                title
            ) {
                expanded = !expanded
            }
        } ?: run {
            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { expanded = !expanded }) {
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weights 6 and 1 give the title six sevenths of the row width and the
                        // icon one seventh.
                        Text(
                            title,
                            modifier = Modifier
                                .weight(6f),
                            fontWeight = if (expanded) FontWeight.Bold else FontWeight.Normal
                        )
                        IconButton(
                            onClick = { expanded = !expanded },
                            modifier = Modifier
                                .weight(1f)
                                .rotate(rotationState.value)
                        ) {

                        }
                    }
                    if (!expanded) Divider()
                }
            }
        }

        AnimatedVisibility(visible = expanded) {
            Column() {
                entries.forEach { entry ->
                    val name = entry.name

                    // The template gets null as its action when no click callback was given, and
                    // otherwise a lambda bound to this entry.
                    Template.basketPreviewExpendRowTemplate?.let {
                        it(
                            if (click != null) {
                                { click(entry) }
                            } else null,
                            name
                        )
                    } ?: run {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 32.dp, vertical = 8.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(name, style = Typography.body)
                            // The trailing control is drawn only when a click callback exists, and
                            // each one reports its own entry.
                            if (click != null) Clickable(onClick = { click(entry) }) {

                            }
                        }
                    }
                }
            }
        }
    }
}
