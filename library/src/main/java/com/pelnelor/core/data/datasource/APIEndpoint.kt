/*
 * Gives each backend resource its relative URL path, which data sources append as path segments to
 * the client's base URL.
 */
package com.pelnelor.core.data.datasource

internal enum class APIEndpoint(val path: String) {
    RECIPE("recipes"),
    /**
     * Nested paths like this one add two segments under recipes.
     */
    RECIPE_MAX_PLAN("recipes/plan_max_recipes"),
    RECIPE_PLAN("recipes/plan"),
    RECIPE_LIKE("recipe-likes"),
    POINT_OF_SALE("point-of-sales"),
    BASKET("baskets"),
    BASKET_ENTRIES("basket-entries"),
    RECIPE_SUGGESTIONS("recipes/suggestions"),
    SUPPLIER("suppliers"),
    PACKAGE("packages"),
    TAGS("tags"),
    SPONSOR("sponsors"),
    SPONSOR_BLOCK("sponsor-blocks"),
    ITEM("items")
}
