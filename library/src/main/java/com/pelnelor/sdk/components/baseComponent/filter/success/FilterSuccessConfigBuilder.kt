/*
 * Builds a FilterSuccessConfig; build throws unless view was assigned first.
 */
package com.pelnelor.sdk.components.baseComponent.filter.success

class FilterSuccessConfigBuilder {
    lateinit var view: FilterSuccess

    @PublishedApi
    internal fun build() = FilterSuccessConfig(view)
}
