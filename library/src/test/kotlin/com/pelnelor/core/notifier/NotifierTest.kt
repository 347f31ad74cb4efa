package com.pelnelor.core.notifier

import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotifierTest {

    private class TextNotifier : AbstractNotifier<String>() {
        override val coroutineHandler = CoroutineExceptionHandler { _, e -> throw e }
    }

    @Test
    fun pushReachesListenersUntilTheirJobIsCancelled() {
        val notifier = TextNotifier()
        val received = mutableListOf<String>()
        val job = notifier.listen { received += it }
        shadowOf(Looper.getMainLooper()).idle()
        notifier.push("first")
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        notifier.push("second")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), received)
    }
}
