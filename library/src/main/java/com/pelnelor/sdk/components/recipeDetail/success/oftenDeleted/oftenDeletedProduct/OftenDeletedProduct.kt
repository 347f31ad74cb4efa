/*
 * Defines a pluggable composable whose Content draws from the given parameters.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct

import androidx.compose.runtime.Composable

interface OftenDeletedProduct {

    @Composable
    fun Content(parameters: OftenDeletedProductParameters)

}
