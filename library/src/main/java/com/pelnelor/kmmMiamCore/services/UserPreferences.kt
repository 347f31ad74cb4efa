/*
 * Stores and reads list, int, double and string values by key through extension functions on the
 * context that ContextHandler holds. The context is read on each call rather than kept, so a read
 * returns null whenever none is set.
 */
package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.di.MiamDI
import com.pelnelor.kmmMiamCore.handler.ContextHandler
import com.pelnelor.kmmMiamCore.miam_core.data.repository.getArrayOrNull
import com.pelnelor.kmmMiamCore.miam_core.data.repository.getDoubleOrNull
import com.pelnelor.kmmMiamCore.miam_core.data.repository.getIntOrNull
import com.pelnelor.kmmMiamCore.miam_core.data.repository.getStringOrNull
import com.pelnelor.kmmMiamCore.miam_core.data.repository.putArray
import com.pelnelor.kmmMiamCore.miam_core.data.repository.putDouble
import com.pelnelor.kmmMiamCore.miam_core.data.repository.putInt
import com.pelnelor.kmmMiamCore.miam_core.data.repository.putString

internal class UserPreferences() {
    /**
     * The handler is taken from MiamDI once, at construction, but its contextOrNull is read again
     * on every call, so the current value is the one used.
     */
    private val contextHandler: ContextHandler = MiamDI.contextHandler

    // Writes are silently skipped while no context is available
    fun putList(key: String, value: List<String>) { contextHandler.contextOrNull?.putArray(key, value) }
    /**
     * A null result can mean either that no context is set or that getArrayOrNull returned null,
     * and callers cannot tell which.
     */
    fun getListOrNull(key: String): List<String>? = contextHandler.contextOrNull?.getArrayOrNull(key)
    fun putInt(key: String, value: Int) { contextHandler.contextOrNull?.putInt(key, value) }
    fun getIntOrNull(key: String): Int? = contextHandler.contextOrNull?.getIntOrNull(key)
    fun putDouble(key: String, value: Double) { contextHandler.contextOrNull?.putDouble(key, value) }
    fun getDoubleOrNull(key: String): Double? = contextHandler.contextOrNull?.getDoubleOrNull(key)
    fun putString(key: String, value: String) { contextHandler.contextOrNull?.putString(key, value) }
    fun getStringOrNull(key: String): String? = contextHandler.contextOrNull?.getStringOrNull(key)
}
