/*
 * Holds the API base URL selected by environment name, plus an origin string whose getter logs an
 * error while it is still unset.
 */
package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.core.handler.LogHandler

class Environment {

    // Unknown environment names fall back to the production URL
    private val emvMap: Map<String, String> = mapOf(
        "DEV" to "localhost:3000/api/v1/",
        "UAT" to "https://api-uat.savor.example/api/v1/",
        "PROD" to "https://api.savor.example/api/v1/"
    ).withDefault { "https://api.savor.example/api/v1/" }

    private var _miamOrigin: String = "Unset"
    var environmentURl: String = "https://api.savor.example/api/v1/"
        set(value) {
            // The stored value is the mapped URL, not the assigned name: assigning "UAT" makes
            // reading back return the UAT URL.
            field = emvMap.getValue(value)
        }

    var miamOrigin: String
        get() {
            // Reading before any assignment logs the error but still returns the "Unset"
            // placeholder instead of failing.
            if (_miamOrigin == "Unset")
                LogHandler.error("Savor Origin is not correctly set check your base64 key")
            return _miamOrigin
        }
        set(value) {
            _miamOrigin = value
        }
}
