package com.pelnelor.core.viewModels

import android.os.Looper
import com.pelnelor.core.di.MiamDI
import com.pelnelor.stubs.StubServer
import org.robolectric.Shadows.shadowOf

/** The stand-in backend of stubs/ on the DEV address, and a wait that runs the main looper. */
object Backend {
    /** Fails when a server is already listening (started by an earlier test class): that one is used. */
    private val server = runCatching { StubServer.start(3000) }

    fun start() {
        server
        MiamDI.environment.environmentURl = "DEV"
        MiamDI.environment.supplierId = "1"
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
