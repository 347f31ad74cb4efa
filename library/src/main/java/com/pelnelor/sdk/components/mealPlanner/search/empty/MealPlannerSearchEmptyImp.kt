/*
 * Draws the default empty search state as a padded column that stacks a bold message, an image and
 * a smaller grey message, with 8 dp gaps between them.
 */
package com.pelnelor.sdk.components.mealPlanner.search.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

class MealPlannerSearchEmptyImp: MealPlannerSearchEmpty {
    @Composable
    override fun Content(
        mealPlannerSearchEmptyParameters: MealPlannerSearchEmptyParameters
    ) {
        // The 16 dp padding surrounds every child, and CenterHorizontally centres any child
        // narrower than the column, such as the image.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = Localisation.Budget.mealPlannerSearchFailed.localised, modifier = Modifier.fillMaxWidth(), style = Typography.bodyBold)
            Spacer(modifier = Modifier.height(8.dp))
            // A null content description keeps accessibility services from announcing the image;
            // only its height is fixed, at 250 dp.
            Image(
                painter = painterResource(id = MiamImage.miamEmpty),
                contentDescription = null,
                modifier = Modifier.height(250.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Without fillMaxWidth, this text takes its own width and is centred by the column.
            Text(text = Localisation.Budget.mealPlannerSearchFailed.localised, color = Colors.grey, style = Typography.bodySmall)
        }
    }
}
