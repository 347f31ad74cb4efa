/*
 * Renders a tappable section header for the meal planner basket preview, made of a title and a
 * caret that rotates 90 degrees when expanded, with a divider under it while collapsed. The
 * composable keeps its own expandedState flag, seeded once from the parameters' isCollapse value.
 * Each tap calls the parameters' toggleCollapse callback and then flips that local flag, so the
 * caller and the header both react to the same click.
 */
package com.pelnelor.sdk.ui.mealPlanner.basketPreview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.sdk.templateInterfaces.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitle
import com.pelnelor.sdk.templateParameters.mealPlanner.basketPreview.MealPlannerBasketPreviewSectionTitleParameters

class MealPlannerBasketPreviewSectionTitleImp : MealPlannerBasketPreviewSectionTitle{

    @Composable
    override fun Content(mealPlannerBasketPreviewSectionTitleParameters: MealPlannerBasketPreviewSectionTitleParameters){
        // Remember our own caret state, and store whether or not its currently
        // rotated.
        var expandedState by remember { mutableStateOf(mealPlannerBasketPreviewSectionTitleParameters.isCollapse) }

        // Animates the caret rotation from the expanded state
        val rotationState by animateFloatAsState(targetValue = if (expandedState) 90f else 0f)

        // Because remember has no key, a later isCollapse value in new parameters does not reset
        // expandedState. Only this click handler changes it.
        Box (contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .clickable {
                // The callback runs before the local flip, so the caller's state and this flag
                // stay in step only if they started out equal.
                mealPlannerBasketPreviewSectionTitleParameters.toggleCollapse()
                expandedState = !expandedState

            }
        ){
            Column (verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                ){
                // The start padding here adds to the Box's 16dp horizontal padding, so the title
                // sits 32dp from the left edge. The second padding adds 16dp above and below the
                // row.
                Row (horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                        ){
                    // The title is bold exactly when the caret is rotated to 90 degrees, since
                    // both read expandedState.
                    Text(
                        mealPlannerBasketPreviewSectionTitleParameters.title,
                        modifier = Modifier.weight(6f),
                        fontWeight = if (expandedState) FontWeight.Bold else FontWeight.Normal
                    )

                    Image(
                        painter = painterResource(MiamImage.toggleCaret),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                            .weight(1f)
                            .rotate(rotationState),
                    )
                }
                // The divider appears only while expandedState is false.
                if(!expandedState)
                Divider()
            }
        }
    }

    @Preview
    @Composable
    fun MealPlannerSectionTitleContentPreview(){
        // Passing false for isCollapse shows the caret unrotated, the title in normal weight and
        // the divider visible. The empty lambda makes taps change only the local state.
        Content(MealPlannerBasketPreviewSectionTitleParameters( "Produit indisponible", false, {}))
    }
}
