/*
 * Carries two callbacks: updateSearch takes a query String, and filtersTapped takes nothing.
 */
package com.pelnelor.sdk.templateParameters.budget.search

data class BudgetSearchParameters(
    val updateSearch: (query: String) -> Unit,
    val filtersTapped: () -> Unit,
)
