/*
 * Posts basket-update notifications to a supplier's webhook endpoint and fetches supplier records
 * over the injected HTTP client. Each call builds its URL from the client's base URL plus path
 * segments under the supplier endpoint and the supplier id. Both methods log Ktor redirect,
 * client-request and server-response exceptions by HTTP status description and any other exception
 * by message, then rethrow the same exception to the caller. The class keeps no state beyond the
 * client.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.RecordWrapper
import com.pelnelor.core.model.Supplier
import com.pelnelor.core.model.SupplierNotificationWrapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class SupplierDataSourceImp(val client: Client): SupplierDataSource {

    companion object {
        /**
         * Together these two constants give the webhook route "<supplier
         * path>/<supplierId>/webhooks/basket_updated".
         */
        private const val WEBHOOKS = "webhooks"
        private const val BASKET_UPDATE = "basket_updated"
    }

    override suspend fun notifyBasketUpdated(
        basketToken: String,
        supplierId: String,
        status: String,
        price: String?
    ) {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.SUPPLIER.path, supplierId, WEBHOOKS, BASKET_UPDATE)
        }.buildString()

        try {
            val response = client.http.post {
                url(url)
                // The price may be null and is passed through unchanged.
                setBody<Any>(SupplierNotificationWrapper(basketToken, status, price))
            }
            // Reading the body as Unit consumes the response and discards its content.
            response.body<Unit>()
        } catch (clientException: RedirectResponseException) {
            LogHandler.error("Error: ${clientException.response.status.description}")
            throw clientException
        } catch (clientException: ClientRequestException) {
            LogHandler.error("Error: ${clientException.response.status.description}")
            throw clientException
        } catch (clientException: ServerResponseException) {
            LogHandler.error("Error: ${clientException.response.status.description}")
            throw clientException
        } catch (e: Exception) {
            // If the message is null, the log line reads "Error: null".
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    override suspend fun getSupplier(supplierId: String): Supplier {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.SUPPLIER.path, supplierId)
            parameters.append(Supplier.fieldParameterName, Supplier.fields())
        }.buildString()
        val response = try {
            client.http.get {
                url(url)
            }.body<RecordWrapper>()
        } catch (clientException: RedirectResponseException) {
            LogHandler.error("Error: ${clientException.response.status.description}")
            throw clientException
        } catch (clientException: ClientRequestException) {
            LogHandler.error("Error: ${clientException.response.status.description}")
            throw clientException
        } catch (clientException: ServerResponseException) {
            LogHandler.error("Error: ${clientException.response.status.description}")
            throw clientException
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // The cast sits outside the try block, so a ClassCastException from a non-Supplier record
        // reaches the caller without being logged.
        return response.toRecord() as Supplier
    }
}
