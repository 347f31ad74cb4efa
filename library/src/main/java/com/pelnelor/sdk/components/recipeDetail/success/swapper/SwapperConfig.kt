/*
 * Holds the Swapper view, which defaults to a new SwapperImp.
 */
package com.pelnelor.sdk.components.recipeDetail.success.swapper

class SwapperConfig(
    val view: Swapper = SwapperImp()
)
