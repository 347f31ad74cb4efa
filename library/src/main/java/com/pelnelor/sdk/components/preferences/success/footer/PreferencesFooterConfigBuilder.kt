/*
 * A mutable builder: whatever view is set before build is called becomes the config's footer.
 */
package com.pelnelor.sdk.components.preferences.success.footer

import kotlin.PublishedApi

class PreferencesFooterConfigBuilder {

    var view: PreferencesFooter = PreferencesFooterImp()

    /**
     * PublishedApi lets public inline functions call this internal method.
     */
    @PublishedApi
    internal fun build(): PreferencesFooterConfig =
        PreferencesFooterConfig(
            view,
        )

}
