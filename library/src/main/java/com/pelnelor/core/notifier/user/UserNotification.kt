/*
 * The user events UserNotifier carries: connection, disconnection and token expiry.
 */
package com.pelnelor.core.notifier.user

sealed class UserNotification {
    object UserConnected : UserNotification()
    object UserDisconnected : UserNotification()
    object TokenExpired : UserNotification()
}
