/*
 * Two data-free events signalling preferences were loaded or updated.
 */
package com.pelnelor.core.notifier.preferences

sealed class PreferencesNotification {
    object PreferencesLoaded : PreferencesNotification()

    object PreferencesUpdated : PreferencesNotification()
}
