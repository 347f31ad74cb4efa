/*
 * Fetches one sponsor over HTTP through the injected client, decodes the response body as a
 * RecordWrapper, and returns its converted record as a Sponsor. Any request or decoding failure is
 * logged and rethrown unchanged.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.RecordWrapper
import com.pelnelor.core.model.Sponsor
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class SponsorDataSourceImp(private val client: Client) : SponsorDataSource {

    override suspend fun getSponsorById(sponsorId: String): Sponsor {

        // The id becomes its own path segment after the endpoint path, so the URL is the base URL,
        // then the sponsor path, then the id.
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.SPONSOR.path, sponsorId)
        }.buildString()

        val wrapper = try {
            val response: HttpResponse =
                client.http.request(url) { method = HttpMethod.Get }

            // Decoding happens inside the try, so a body that fails to parse reaches the generic
            // Exception branch.
            response.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw  e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw  e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw  e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw  e
        }
        // The cast throws if the wrapped record is not a Sponsor.
        return wrapper.toRecord() as Sponsor
    }

}
