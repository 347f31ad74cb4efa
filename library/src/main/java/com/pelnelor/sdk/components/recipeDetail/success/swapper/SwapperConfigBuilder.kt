/*
 * A mutable builder whose view is copied into a SwapperConfig when build runs.
 */
package com.pelnelor.sdk.components.recipeDetail.success.swapper

import kotlin.PublishedApi

class SwapperConfigBuilder {
    var view: Swapper = SwapperImp()

    /**
     * PublishedApi lets public inline functions reach this internal build.
     */
    @PublishedApi
    internal fun build(): SwapperConfig {
        return SwapperConfig(
            view = view
        )
    }
}
