package com.pelnelor.core.notifier.toaster

/** A short message for the host app to show (e.g. as a toast). */
sealed class ToasterNotification(open val message: String) {
    data class Success(override val message: String) : ToasterNotification(message)
    data class Error(override val message: String) : ToasterNotification(message)
}
