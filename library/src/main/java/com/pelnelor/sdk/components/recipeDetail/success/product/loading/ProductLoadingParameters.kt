package com.pelnelor.sdk.components.recipeDetail.success.product.loading

/**
 * Carries no data, so this single object is the only value Content can receive.
 */
object ProductLoadingParameters {
    // TODO Add any data need to render your UI
}
