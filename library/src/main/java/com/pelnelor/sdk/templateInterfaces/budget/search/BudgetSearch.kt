/*
 * Template contract: implementers draw the budget search UI from one BudgetSearchParameters value.
 */
package com.pelnelor.sdk.templateInterfaces.budget.search

import androidx.compose.runtime.Composable
import com.pelnelor.sdk.templateParameters.budget.search.BudgetSearchParameters

interface BudgetSearch {
    @Composable
    fun Content(parameters: BudgetSearchParameters)
}
