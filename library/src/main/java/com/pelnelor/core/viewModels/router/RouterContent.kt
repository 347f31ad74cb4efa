/*
 * Names what the router outlet shows; EMPTY is its initial and closed content.
 */
package com.pelnelor.core.viewModels.router

enum class RouterContent {
    RECIPE_DETAIL, BASKET_PREVIEW, RECIPE_SPONSOR, ITEMS_SELECTOR, EMPTY
}
