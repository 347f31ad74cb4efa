/*
 * Plain class with no fields, so its instances compare by identity, not value.
 */
package com.pelnelor.sdk.templateParameters.budget.planner

class BudgetPlannerInitialParameters
