/*
 * Talks to a supplier HTTP API through Ktor: it posts a basket-update notification to a supplier's
 * webhook path and fetches one supplier record. Both methods build the URL from client.baseURL,
 * the SUPPLIER endpoint path and the supplier id, then send it through client.http. Any exception
 * during the request or decoding is printed and rethrown unchanged, so callers still receive the
 * failure.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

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
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class SupplierDataSourceImp(val client: Client) : SupplierDataSource {

    companion object {
        private const val WEBHOOKS = "webhooks"
        private const val BASKET_UPDATE = "basket_updated"
    }

    override suspend fun notifyBasketUpdated(basketToken: String, supplierId: String, status: String, price: String?) {
        // For example, supplierId "42" gives baseURL/<SUPPLIER path>/42/webhooks/basket_updated.
        val url = URLBuilder(client.baseURL).apply { appendPathSegments(APIEndpoint.SUPPLIER.path, supplierId, WEBHOOKS,
            BASKET_UPDATE
        ) }.buildString()
        // HTTP errors are logged and rethrown
        try {
            // The response body is read as Unit, the function's return type, so its content is not
            // used.
            return client.http.post(url) {
                // The price is nullable and is passed through as given inside the wrapper.
                setBody<Any>(SupplierNotificationWrapper(basketToken, status, price))
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
    }

    override suspend fun getSupplier(supplierId: String): Supplier {
        val urlBuilder = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.SUPPLIER.path, supplierId)
            // The query parameter asks the API to return only the fields listed by
            // Supplier.fields().
            parameters.append(Supplier.fieldParameterName, Supplier.fields())
        }
        val url = urlBuilder.buildString()
        // HTTP errors are logged and rethrown
        val wrapper = try {
            val response = client.http.get(url)
            response.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        // The cast sits outside the try, so a record that is not a Supplier throws
        // ClassCastException without being printed.
        return wrapper.toRecord() as Supplier
    }
}
