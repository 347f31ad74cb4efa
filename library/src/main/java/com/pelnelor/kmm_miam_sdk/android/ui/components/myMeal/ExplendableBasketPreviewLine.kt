/*
 * Renders one basket-preview recipe line as a collapsible card: a header row with the recipe
 * summary and actions, and below it the line's item list, shown only while expanded. The expanded
 * flag lives only in this composable; tapping the header or the chevron flips it, and the
 * chevron's rotation animates to follow. Guest-count changes go through the basket preview view
 * model, which gets the caller's updateGuest callback together with the new count. A
 * template-supplied action slot, when set, replaces the default remove and chevron buttons.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.ressource.Image

import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewItem
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewRecipeLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

@Composable
fun ExpendableBasketPreviewLine(line: BasketPreviewLine, vmBasketPreview: BasketPreviewViewModel, goToDetail: () -> Unit, goToReplaceItem: () -> Unit, removeRecipe: () -> Unit, updateGuest: (Int) -> Unit) {

    // Held with remember only, so each new composition of the line starts collapsed.
    var expanded by remember { mutableStateOf(false) }

    // The chevron sits at 90 degrees when collapsed and 270 when expanded, so each toggle animates
    // a half turn.
    val rotationAngle = animateFloatAsState(
        targetValue = if(expanded) 270f else 90f
    )

    Column {
        Clickable(
            onClick = {
                expanded = !expanded
            }
        ) {
            // IntrinsicSize.Min height lets the action column's fillMaxHeight match the recipe
            // line's height, so SpaceBetween pins the remove button to the top and the chevron to
            // the bottom.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                verticalAlignment = Alignment.Top
            ) {
                Column (
                    modifier = Modifier.weight(1f)
                ) {
                    // isLoading is always false here; deletion progress shows in the action column
                    // through line.isDeleting instead.
                    BasketPreviewRecipeLine(
                        line = line,
                        guestUpdate = { vmBasketPreview.updateGuest(updateGuest, it) },
                        goToDetail = goToDetail,
                        isLoading = false
                    )
                }
                // When the template hook is non-null it gets the expanded flag, a toggle lambda
                // and removeRecipe, and draws the actions itself; the default column is used only
                // when the hook is null.
                Template.myMealRecipeExpendableAction?.invoke(
                    expanded,
                    { expanded = expanded.not() },
                    removeRecipe
                ) ?: Column (
                    modifier = Modifier.fillMaxHeight().padding(8.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While deleting, a spinner takes the remove button's place, so the remove
                    // action cannot be tapped again.
                    if (line.isDeleting) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Colors.grey, strokeWidth = 3.dp)
                    } else {
                        IconButton(
                            onClick = removeRecipe,
                            modifier = Modifier.size(30.dp),
                            content = { CloseIcon() }
                        )
                    }
                    IconButton(
                        onClick = { expanded = expanded.not() },
                        modifier = Modifier.size(30.dp).rotate(rotationAngle.value),
                        content = { ChevronIcon(color = Color.Black) }
                    )
                }
            }
        }

        // The item list enters composition only while expanded, using the default enter and exit
        // animations.
        AnimatedVisibility(visible = expanded) {
            BasketPreviewItem(
                line = line,
                vmBasketPreview = vmBasketPreview,
                goToItemSelector = goToReplaceItem
            )
        }
    }

}

/**
 * The caret is drawn without a content description; callers set the tint and rotate it.
 */
@Composable
internal fun ChevronIcon(color: Color) = Icon(painterResource(Image.toggleCaret), null, tint = color)

@Composable
internal fun CloseIcon() = Icon(painterResource(Image.close), null)
