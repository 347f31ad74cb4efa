package com.pelnelor.sdk.ui.mealPlanner.planner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

// Button content: cart icon followed by the localised "add" label
val lambda1: @Composable() (RowScope.() -> Unit) = { ->
    androidx.compose.material.Icon(
        painter = androidx.compose.ui.res.painterResource(id = Image.cart),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Colors.white
    )
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(width = 8.dp))
    androidx.compose.material.Text(
        text = Localisation.Recipe.add.localised,
        color = Color.White,
        style = Typography.body
    )
}
