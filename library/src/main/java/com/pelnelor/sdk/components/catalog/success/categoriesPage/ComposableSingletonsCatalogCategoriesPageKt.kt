/*
 * Holds one shared composable lambda that emits a 100 dp spacer as a lazy-list item, so the same
 * instance can be reused.
 */
package com.pelnelor.sdk.components.catalog.success.categoriesPage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The field is an internal var, so code in this module can replace the lambda before it is read.
 */
internal object `ComposableSingletons$CatalogCategoriesPageKt` {
    // Trailing space item of the categories list
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
