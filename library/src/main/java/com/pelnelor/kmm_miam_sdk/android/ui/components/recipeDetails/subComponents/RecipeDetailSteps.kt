/*
 * Renders a recipe's steps as a titled column of tappable rows, each with a number chip, the step
 * text and a checkbox. RecipeDetailSteps sorts the steps and keeps the selected position in local
 * state. It gives each row a callback that updates that state and then passes the same position to
 * the caller's onActiveStep. Step draws a single row and reports its own position when the row or
 * its checkbox is tapped, and isActive sets both the grey highlight and the check mark.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.core.model.RecipeStep
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.CircleChips
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.RoundedCheckbox
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsText

/**
 * Because the local state is written before the caller is notified, highlights update right away
 * even if the caller never sends a new activeStep. For example, with activeStep 2, tapping row 0
 * sets the state to 0, so only row 0 stays checked, and the caller receives 0.
 */
@Composable
fun RecipeDetailSteps(
    steps: List<RecipeStep>,
    activeStep: Int,
    onActiveStep: (Int) -> Unit,
) {
    // The activeStep argument only seeds this state on first composition; remember has no key, so
    // later activeStep values are not picked up here.
    val stepActiveNumber = remember { mutableStateOf(activeStep) }

    Column(
        modifier = RecipeDetailsStyle.stepsMainContainer,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = RecipeDetailsText.steps,
            color = Colors.black,
            style = Typography.subtitleBold
        )

        // Positions come from the sorted order, not from stepNumber itself, so gaps in stepNumber
        // still give indices 0, 1, 2. A null attributes or description throws.
        steps
            .sortedBy { it.attributes!!.stepNumber }
            .forEachIndexed { index, recipeStep ->
                val stepDescription = recipeStep.attributes!!.stepDescription!!
                // Every step up to the active one is shown as checked
                Step(stepNumber = index,
                    description = stepDescription,
                    isActive = stepActiveNumber.value >= index,
                    onActiveStep = {
                        stepActiveNumber.value = index
                        onActiveStep(index)
                    })
            }
    }
}

/**
 * stepNumber here is the zero-based sorted position, not the model's stepNumber. The lambda passed
 * in from RecipeDetailSteps ignores the Int it receives and uses its captured index, which is the
 * same value.
 */
@Composable
fun Step(stepNumber: Int, description: String, isActive: Boolean, onActiveStep: (Int) -> Unit) {
    // The Float overload of RoundedCornerShape(20f) below takes pixels, while this clip uses 16
    // dp, so the two corner radii can differ by screen density.
    Surface(
        modifier = Modifier.clip(RoundedCornerShape(16.dp))
    ) {
        // The padding comes before clickable and background, so the tap area and grey highlight
        // cover only the content, not the 16 dp above and below it.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable { onActiveStep(stepNumber) }
            .then(
                if (isActive) Modifier.background(
                    Colors.backgroundGrey, RoundedCornerShape(20f)
                ) else Modifier
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shown one-based: position 0 is labelled "1".
            CircleChips((stepNumber + 1).toString())

            // weight(1f) gives the text all leftover width, so long descriptions wrap and the
            // checkbox stays at the row's end.
            Text(
                text = description, modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp, vertical = 4.dp), fontSize = 16.sp
            )

            Box(
                modifier = Modifier.padding(end = 8.dp), contentAlignment = Alignment.TopStart
            ) {
                // The checkbox reports the same step as tapping the row.
                RoundedCheckbox(isActive) { onActiveStep(stepNumber) }
            }
        }
    }
}
