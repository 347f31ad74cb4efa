/*
 * Records SDK analytics events on a main-scope coroutine scope. Every sendEvent logs the event and
 * pushes it to the analytics notifier before anything else. The domain given to init is shared
 * state that each call reads again. Events sent before init, or while the domain is blank, reach
 * only the notifier and are not posted later. A post runs without blocking the caller, and the
 * exception handler logs any error it throws.
 */
package com.pelnelor.core.services

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.kmmMiamCore.services.AnalyticsHttpClientConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * Plausible events: each one reaches the host through the analytics notifier, and is posted to
 * Plausible once init has given the site domain (the key's plausible domain).
 */
class Analytics : CoroutineScope by MainScope() {
    /**
     * Null until init is called; a blank value is treated the same as null.
     */
    private var domain: String? = null
    /**
     * Built on the first post, so a session that never has a domain never creates the client.
     */
    private val httpClient by lazy { HttpClient(AnalyticsHttpClientConfig) }
    /**
     * Errors thrown by a post end here and are logged at info level instead of reaching the
     * caller.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, e -> LogHandler.info("Miam error in Analytics $e") }

    /**
     * It can be called again; each later send uses the newest domain, and events already sent are
     * not resent.
     */
    fun init(plausibleDomain: String) {
        domain = plausibleDomain
    }

    fun sendEvent(eventType: String, path: String, props: PlausibleProps) {
        LogHandler.debug("[Analytics] $eventType $path $props")
        MiamDI.analyticsNotifier.push(AnalyticEvent(eventType, path, props))
        // Returning here still leaves the notifier push done, so hosts see the event even with no
        // domain.
        val site = domain?.takeIf { it.isNotBlank() } ?: return
        // sendEvent returns before the request completes.
        launch(coroutineHandler) {
            httpClient.post(PLAUSIBLE_URL) {
                contentType(ContentType.Application.Json)
                // The url joins the https scheme, the site domain and the path, so a path must
                // begin with a slash, as every PlausiblePaths value does.
                setBody(PlausibleEvent(eventType, "https://$site$path", site, props))
            }
        }
    }

    /**
     * Its field names become the JSON keys of the posted body.
     */
    @Serializable
    private data class PlausibleEvent(val name: String, val url: String, val domain: String, val props: PlausibleProps)

    /**
     * Each field defaults to null, so an event sets only the props it needs.
     */
    @Serializable
    data class PlausibleProps(
        val recipeId: String? = null,
        val productId: String? = null,
        val productEan: String? = null,
        val productEAN: String? = null,
        val productName: String? = null,
        val quantityDelta: String? = null,
        val quantityChanged: Boolean? = null,
        val productQtyChange: String? = null,
        val amount: String? = null,
        val price: String? = null,
        val total: String? = null,
        val posId: String? = null,
        val refId: String? = null,
        val name: String? = null,
        val entryName: String? = null,
        val basketName: String? = null,
        val itemEan: String? = null,
        val selectedItemId: String? = null,
        val newProductId: String? = null,
        val newProductEAN: String? = null,
        val previousProductId: String? = null,
        val previousProductEAN: String? = null,
        val budgetMax: String? = null,
        val resultBudget: String? = null,
        val guestCount: String? = null,
        val mealCount: String? = null,
        val numberOfUse: String? = null,
        val timeStart: String? = null,
    )

    /**
     * Each path is appended directly after the domain in the posted url.
     */
    enum class PlausiblePaths(val path: String) {
        RECIPE_MEAL_PLANNER("/meal-planner"),
        RECIPE_MEAL_PLANNER_CATALOG("/meal-planner/catalog"),
        RECIPE_MEAL_PLANNER_RESULT("/meal-planner/result"),
        RECIPE_MEAL_PLANNER_BASKET_PREVIEW("/meal-planner/basket-preview"),
        RECIPE_MEAL_PLANNER_CONFIRMATION("/meal-planner/confirmation"),
    }

    private companion object {
        /**
         * Every post goes to this endpoint, whatever the site domain is.
         */
        const val PLAUSIBLE_URL = "https://plausible.io/api/event"
    }
}
