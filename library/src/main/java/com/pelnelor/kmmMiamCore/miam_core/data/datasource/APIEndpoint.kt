/*
 * Relative URL paths for each backend resource, some nested under recipes, such as recipes/plan.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

/**
 * Every path has no leading or trailing slash.
 */
enum class APIEndpoint(val path: String) {
    RECIPE("recipes"),
    RECIPE_MAX_PLAN("recipes/plan_max_recipes"),
    RECIPE_PLAN("recipes/plan"),
    RECIPE_LIKE("recipe-likes"),
    GROCERIES_LIST("groceries-lists"),
    GROCERIES_ENTRY("groceries-entries"),
    POINT_OF_SALE("point-of-sales"),
    BASKET("baskets"),
    BASKET_ENTRIES("basket-entries"),
    RECIPE_SUGGESTIONS("recipes/suggestions"),
    SUPPLIER("suppliers"),
    PACKAGE("packages"),
    TAGS("tags"),
    SPONSOR("sponsors"),
    SPONSOR_BLOCK("sponsor-blocks"),
}
