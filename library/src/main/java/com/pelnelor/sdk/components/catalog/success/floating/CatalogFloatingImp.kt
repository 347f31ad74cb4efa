package com.pelnelor.sdk.components.catalog.success.floating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pelnelor.sdk.components.baseComponent.myMealButton.MyMealButton

public class CatalogFloatingImp : CatalogFloating {
    @Composable
    override fun Content(params: CatalogFloatingParameters) {
        // Built once per composition (its view model with it); bind runs before Content so the
        // click action is set when it draws.
        val context = LocalContext.current
        remember { MyMealButton(context) }.apply {
            bind(
                onclick = params.onClickAction,
            )
        }.Content()
    }
}
