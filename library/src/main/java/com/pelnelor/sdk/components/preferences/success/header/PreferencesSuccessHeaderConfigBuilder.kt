/*
 * A mutable builder whose view can be reassigned before build() freezes it into a config.
 */
package com.pelnelor.sdk.components.preferences.success.header

import kotlin.PublishedApi

class PreferencesSuccessHeaderConfigBuilder {

    var view: PreferencesSuccessHeader = PreferencesSuccessHeaderImp()

    @PublishedApi
    internal fun build() = PreferencesSuccessHeaderConfig(
        view,
    )
}
