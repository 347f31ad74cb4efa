/*
 * Configures the analytics HTTP client with JSON bodies, retries on HTTP 429, a browser User-Agent
 * and default request settings.
 */
package com.pelnelor.kmmMiamCore.services

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.BrowserUserAgent
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal object AnalyticsHttpClientConfig : (HttpClientConfig<*>) -> Unit {
  override fun invoke(httpClient: HttpClientConfig<*>) {
    httpClient.install(ContentNegotiation) { json(Json) }

    // retry rate-limited requests (HTTP 429) with a growing delay
    httpClient.install(HttpRequestRetry) {
      // This allows up to five retries, so six attempts in all.
      maxRetries = 5

      retryIf { _, response -> response.status.value == 429 }

      // The delay grows linearly with the value passed in: 1 waits 800 ms, and 5 waits 4000 ms.
      delayMillis { responseCount -> responseCount * 800L }
    }

    httpClient.BrowserUserAgent()
    httpClient.install(DefaultRequest)
  }
}
