package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.PointOfSale
import com.pelnelor.core.model.PointOfSales
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Implementation of [PointOfSaleDataSource] that retrieves point of sale information from a specific externalId and supplierId.
 * @param client The [Client] that contains the HTTP client and the server URL.
 */
class PointOfSaleDataSourceImp(val client: Client) : PointOfSaleDataSource {

    /**
     * Function that retrieves the point of sale object from an externalId and a supplierId.
     * @param extId The external ID of the point of sale.
     * @param supplierId The supplier ID of the point of sale.
     * @return The point of sale object, or null when none is found.
     */
    override suspend fun getPosFormExtId(extId: String, supplierId: String): PointOfSale? {
        // Slashes in the endpoint path stay separators (encodeSlash = false). The fields parameter
        // asks only for the id attribute of each point of sale.
        val path = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.POINT_OF_SALE.path, encodeSlash = false)
            parameters.append(FILTER_EXT_ID, extId)
            parameters.append(FILTER_SUPPLIER_ID, supplierId)
            parameters.append(FIELD_POS_NAME, "id")
        }.buildString()
        // Assigned inside the try. Every catch rethrows, so it is always set once the try
        // completes.
        val posList: PointOfSales
        try {
            posList = client.http.get { url(path) }.body()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }

        // No match is logged and reported as null instead of an exception.
        if (posList.data.isEmpty()) {
            LogHandler.error("Point of sale not found or incorrect")
            return null
        }

        // With several matches, only the first is kept.
        return posList.data[0]
    }

    companion object {
        private const val FILTER_EXT_ID = "filter[ext-id]"
        private const val FILTER_SUPPLIER_ID = "filter[supplier-id]"
        private const val FIELD_POS_NAME = "fields[point-of-sales]"
    }
}
