/*
 * Composable contract taking ProductSuccessParameters, distinct from the loading package's
 * same-named interface.
 */
package com.pelnelor.sdk.components.recipeDetail.success.product.success

import androidx.compose.runtime.Composable

interface ProductSuccess {
    @Composable
    fun Content(
        parameters: ProductSuccessParameters
    )
}
