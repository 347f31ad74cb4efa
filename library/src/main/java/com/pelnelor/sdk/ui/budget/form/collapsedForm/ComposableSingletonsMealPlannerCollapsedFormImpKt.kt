package com.pelnelor.sdk.ui.budget.form.collapsedForm

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

/**
 * Shared icons of the collapsed meal planner form
 */
object `ComposableSingletons$MealPlannerCollapsedFormImpKt` {

    /**
     * Guests icon
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_guests),
            contentDescription = null,
            modifier = Modifier.width(width = 48.dp).wrapContentHeight(),
            tint = Colors.black,
        )
    }

    /**
     * Meals icon
     */
    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_meals),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.width(width = 48.dp).padding(all = 14.dp),
            colorFilter = ColorFilter.tint(color = Colors.black),
        )
    }
}
