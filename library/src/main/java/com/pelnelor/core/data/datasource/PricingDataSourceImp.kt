/*
 * Requests the price of one recipe at one point of sale and decodes the response into Pricing. The
 * path is baseUrl, then the recipe endpoint, the recipe id and pricing. The query always carries
 * point_of_sale_id and carries serves only when it is given. Errors are logged and rethrown, so
 * the method either returns a Pricing or throws.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Pricing
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

internal class PricingDataSourceImp(val client: Client): PricingDataSource {

    override suspend fun getRecipePrice(idRecipe: String, idPos: String, serves: Int?): Pricing {
        val url = URLBuilder(Client.baseUrl).apply {
            // The recipe id becomes its own path segment, so id 42 gives .../42/pricing.
            appendPathSegments(APIEndpoint.RECIPE.path, idRecipe, PRICING, encodeSlash = false)
            parameters.append(POINT_OF_SALE_ID, idPos)
            // A null serves leaves the parameter out; serves 4 adds serves=4.
            serves?.run { parameters.append(SERVES, this.toString()) }
        }.buildString()

        // A body that fails to decode as Pricing lands in the final Exception branch, where it is
        // logged by message.
        return try {
            val reListResponse = client.http.get {
                url(url)
            }
            reListResponse.body<Pricing>()
        } catch (e: RedirectResponseException) { // 3xx
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    companion object {
        private const val POINT_OF_SALE_ID = "point_of_sale_id"
        private const val SERVES = "serves"
        private const val PRICING = "pricing"
    }
}
