/*
 * Fetches one sponsor's blocks over HTTP with Ktor, decodes the body as a RecordWrapper and
 * narrows its records to SponsorBlock. Any request or decoding failure is logged and then rethrown
 * unchanged, so callers still receive the original exception.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.RecordWrapper
import com.pelnelor.core.model.SponsorBlock

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class SponsorBlockDataSourceImp(val client: Client) : SponsorBlockDataSource {

    companion object {
        /**
         * Query key that carries the sponsor id.
         */
        private const val FILTER_SPONSOR_ID_PARAMETER = "filter[sponsor-id]"
    }

    override suspend fun getSponsorBlocksBySponsorId(sponsorId: String): List<SponsorBlock> {
        // Starts from Client.baseUrl and appends the endpoint path as a segment; buildString
        // renders the URL with the query parameters added below.
        val endPoint = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.SPONSOR_BLOCK.path)
            parameters.append(FILTER_SPONSOR_ID_PARAMETER, sponsorId)
            // Asks the server to embed the related records named by
            // SponsorBlock.includedRelationships in the same response.
            parameters.append("include", SponsorBlock.includedRelationships)
        }.buildString()

        // Only the request and body decoding are logged on failure
        val wrapper = try {
            val response = client.http.get(endPoint)
            response.body<RecordWrapper>()
        } catch (exception: RedirectResponseException) {
            LogHandler.error("Error: ${exception.response.status.description}")
            throw exception
        } catch (exception: ClientRequestException) {
            LogHandler.error("Error: ${exception.response.status.description}")
            throw exception
        } catch (exception: ServerResponseException) {
            LogHandler.error("Error: ${exception.response.status.description}")
            throw exception
        } catch (exception: Exception) {
            // Network and decoding errors carry no response, so only their message is logged.
            LogHandler.error("Error: ${exception.message}")
            throw exception
        }

        // The cast throws ClassCastException if the wrapper holds any record that is not a
        // SponsorBlock.
        return wrapper.toRecords()
            .map { it as SponsorBlock }
    }
}
