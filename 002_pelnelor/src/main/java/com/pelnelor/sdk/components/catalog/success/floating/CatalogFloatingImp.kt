package com.pelnelor.sdk.components.catalog.success.floating

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.pelnelor.sdk.components.baseComponent.myMealButton.MyMealButton

public class CatalogFloatingImp : CatalogFloating {
    @Composable
    override fun Content(params: CatalogFloatingParameters) {
        // Built anew from the current context on each composition; bind runs before Content so the
        // click action is set when it draws.
        MyMealButton(LocalContext.current).apply {
            bind(
                onclick = params.onClickAction,
            )
        }.Content()
    }
}
