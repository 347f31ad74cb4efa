/*
 * Selects the factory and key that a FilterInstance uses.
 */
package com.pelnelor.core.viewModels.filter

enum class FilterInstanceType {
    CATALOG,
    MEAL_PLANNER
}
