/*
 * Holds the filter component's settings, defaulting its success view configuration.
 */
package com.pelnelor.sdk.components.baseComponent.filter

import com.pelnelor.sdk.components.baseComponent.filter.success.FilterSuccessConfig

class FilterConfig(
    val success: FilterSuccessConfig = FilterSuccessConfig(),
)
