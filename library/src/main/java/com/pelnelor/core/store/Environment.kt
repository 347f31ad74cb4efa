/*
 * Holds the library's mutable configuration: the API base URL, an optional Android context,
 * supplier, origin and price book identifiers, and a sponsored-products flag. Each property starts
 * with a default until a caller assigns it.
 */
package com.pelnelor.core.store

import android.content.Context
import com.pelnelor.core.handler.LogHandler

class Environment {

    // Unknown environment keys fall back to the production API
    private val emvMap = mapOf(
        "DEV" to "http://localhost:3000/api/v1/",
        "UAT" to "https://api-uat.miam.tech/api/v1/",
        "PROD" to "https://api.miam.tech/api/v1/"
    ).withDefault { "https://api.miam.tech/api/v1/" }

    var environmentURl: String = "https://api.miam.tech/api/v1/"
        set(value) {
            // Assigning a key such as "UAT" stores its mapped URL, so reading the property back
            // yields a URL, not the key; getValue honours withDefault, so it does not throw.
            field = emvMap.getValue(value)
        }

    var context: Context? = null

    var supplierId: String = "Unset"

    var origin: String = "Unset"

    var priceBook: String = "DEFAULT"

    var allowsSponsoredProducts: Boolean = false

    var miamOrigin: String = "Unset"
        get() {
            // Logs a warning on every read while still unset, but returns the value either way.
            if (field == "Unset")
                LogHandler.warn("Miam Origin is not correctly set check your base64 key")
            return field
        }
}
