package com.pelnelor.sdk.components.recipeDetail

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.components.baseComponent.loader.LoaderParameters
import com.pelnelor.sdk.di.TemplateDI

// Recipe detail loader, falling back to the default loader view when none is configured
internal val recipeDetailLoading: @Composable () -> Unit = {
    TemplateDI.recipeDetail.loading?.view?.Content(LoaderParameters) ?: TemplateDI.defaultViews.loading.view.Content(
        LoaderParameters
    )
}
