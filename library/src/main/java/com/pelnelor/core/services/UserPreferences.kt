/*
 * Stores and reads string lists, ints, doubles and strings by key through Context extension
 * functions from the repository package. Every method gets the Android Context from
 * MiamDI.environment first. Without one, writes do nothing and reads return null, so callers
 * cannot tell a missing context from an absent key.
 */
package com.pelnelor.core.services

import android.content.Context
import com.pelnelor.core.data.repository.getArrayOrNull
import com.pelnelor.core.data.repository.getDoubleOrNull
import com.pelnelor.core.data.repository.getIntOrNull
import com.pelnelor.core.data.repository.getStringOrNull
import com.pelnelor.core.data.repository.putArray
import com.pelnelor.core.data.repository.putDouble
import com.pelnelor.core.data.repository.putInt
import com.pelnelor.core.data.repository.putString
import com.pelnelor.core.di.MiamDI

class UserPreferences() {
    fun putList(key: String, value: List<String>) {
        // The context is looked up on every call rather than stored, so a context that becomes
        // available after construction is still used.
        val context = MiamDI.environment.context ?: return
        context.putArray(key, value)
    }

    fun getListOrNull(key: String): List<String>? {
        val context = MiamDI.environment.context ?: return null
        return context.getArrayOrNull(key)
    }

    fun putInt(key: String, value: Int) {
        val context = MiamDI.environment.context ?: return
        context.putInt(key, value)
    }

    fun getIntOrNull(key: String): Int? {
        val context = MiamDI.environment.context ?: return null
        return context.getIntOrNull(key)
    }

    fun putDouble(key: String, value: Double) {
        val context = MiamDI.environment.context ?: return
        context.putDouble(key, value)
    }

    fun getDoubleOrNull(key: String): Double? {
        val context = MiamDI.environment.context ?: return null
        return context.getDoubleOrNull(key)
    }

    fun putString(key: String, value: String) {
        val context = MiamDI.environment.context ?: return
        context.putString(key, value)
    }
    fun getStringOrNull(key: String): String? {
        val context = MiamDI.environment.context ?: return null
        return context.getStringOrNull(key)
    }
}
