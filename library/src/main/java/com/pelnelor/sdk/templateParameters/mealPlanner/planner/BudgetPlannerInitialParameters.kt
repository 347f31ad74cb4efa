/*
 * Declares a class with no properties, so every instance carries no data.
 */
package com.pelnelor.sdk.templateParameters.mealPlanner.planner

class BudgetPlannerInitialParameters
