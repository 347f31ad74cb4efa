package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.core.model.Pricing
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Source of data for get the pricing of a recipe
 * @param client The [Client] that contains the HTTP client and the server URL.
 */
class PricingDataSourceImp(val client: Client) : PricingDataSource {
    /**
     * Get the pricing of a recipe
     * @param idRecipe The id of the recipe
     * @param idPos The id of the [com.pelnelor.kmmMiamCore.miam_core.model.PointOfSale]
     * @param serves The number of serve
     * @return [Pricing]
     */
    override suspend fun getRecipePrice(
        idRecipe: String,
        idPos: String,
        serves: Int?
    ): Pricing {
        val path = URLBuilder(client.baseURL).apply {
            // The path is the recipe endpoint, then idRecipe, then "pricing". Slashes are kept as
            // separators, not encoded.
            appendPathSegments(APIEndpoint.RECIPE.path, idRecipe, PRICING, encodeSlash = false)
            parameters.append(POINT_OF_SALE_ID, idPos)
            // A null serves sends no serves parameter at all, rather than an empty one.
            if (serves != null) {
                parameters.append(SERVES, serves.toString())
            }
        }.buildString()

        // Every handler only prints and rethrows, so callers always see the failure and never get
        // a default Pricing.
        try {
            return client.http.get {
                url(path)
            }.body()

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
    }

    companion object {
        private const val POINT_OF_SALE_ID = "point_of_sale_id"
        private const val PRICING = "pricing"
        private const val SERVES = "serves"
    }
}
