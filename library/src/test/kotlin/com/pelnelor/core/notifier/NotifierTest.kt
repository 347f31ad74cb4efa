/*
 * Shows that a UserNotifier listener receives pushes only while its job is active. UserConnected
 * arrives, but TokenExpired, pushed after job.cancel(), does not. The main looper is idled after
 * listen and after each push so any queued delivery runs before the check.
 */
package com.pelnelor.core.notifier

import android.os.Looper
import com.pelnelor.core.notifier.user.UserNotification
import com.pelnelor.core.notifier.user.UserNotifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotifierTest {

    @Test
    fun pushReachesListenersUntilTheirJobIsCancelled() {
        val notifier = UserNotifier()
        val received = mutableListOf<UserNotification>()
        val job = notifier.listen { received += it }
        shadowOf(Looper.getMainLooper()).idle()
        notifier.push(UserNotification.UserConnected)
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        notifier.push(UserNotification.TokenExpired)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UserNotification.UserConnected), received)
    }
}
