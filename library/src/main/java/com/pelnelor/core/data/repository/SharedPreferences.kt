/*
 * Context extensions that store strings, ints, doubles and string lists in one private
 * SharedPreferences file, where each getter returns null for an absent key instead of a default.
 */
package com.pelnelor.core.data.repository

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

private const val PREFERENCES_NAME = "miam_preferences"

private val Context.preferences: SharedPreferences
    get() = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

/**
 * Writes go through apply, so the in-memory value is visible to reads at once while the disk write
 * happens later.
 */
private fun Context.edit(block: SharedPreferences.Editor.() -> Unit) = preferences.edit().apply(block).apply()

/**
 * The contains check is what tells a stored 0 apart from a missing key.
 */
private inline fun <T> Context.readOrNull(key: String, read: SharedPreferences.() -> T): T? =
    preferences.takeIf { it.contains(key) }?.read()

fun Context.putArray(key: String, value: List<String>) = edit { putString(key, Json.encodeToString(value)) }
fun Context.getArrayOrNull(key: String): List<String>? = getStringOrNull(key)?.let { Json.decodeFromString<List<String>>(it) }
fun Context.putInt(key: String, value: Int) = edit { putInt(key, value) }
fun Context.getIntOrNull(key: String): Int? = readOrNull(key) { getInt(key, 0) }
/**
 * Doubles are kept as raw long bits, so 1.0 is stored as 0x3FF0000000000000 and no precision is
 * lost.
 */
fun Context.putDouble(key: String, value: Double) = edit { putLong(key, value.toRawBits()) }
fun Context.getDoubleOrNull(key: String): Double? = readOrNull(key) { Double.fromBits(getLong(key, 0)) }
fun Context.putString(key: String, value: String) = edit { putString(key, value) }
fun Context.getStringOrNull(key: String): String? = readOrNull(key) { getString(key, null) }
