/*
 * Pairs each recipe filter with its wire name in filterName; naming styles vary, e.g. COST sends
 * computed_cost.
 */
package com.pelnelor.core.data.datasource

enum class RecipeFilter(val filterName: String) {
    PACKAGES("packages"),
    DIFFICULTY("difficulty"),
    COST("computed_cost"),
    TOTAL_TIME("total-time"),
    SEARCH("search"),
    LIKED("liked"),
    ACTIVE("active"),
    INCLUDE_TAGS("include-tags"),
    EXCLUDE_TAGS("exclude-tags")
}
