/*
 * Collects filter settings through a DSL and turns them into a FilterConfig.
 */
package com.pelnelor.sdk.components.baseComponent.filter

import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessConfig
import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessConfigBuilder

class FilterConfigBuilder {
    var success: FilterSuccessConfig = FilterSuccessConfig()

    inline fun success(init: FilterSuccessConfigBuilder.() -> Unit) {
        // Runs the caller's block on a fresh success builder, so the view must be assigned inside
        // that block.
        success = FilterSuccessConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build() = FilterConfig(success)
}
