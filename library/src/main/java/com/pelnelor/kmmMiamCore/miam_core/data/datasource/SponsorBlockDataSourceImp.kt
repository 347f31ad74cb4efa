/*
 * Fetches the sponsor blocks that belong to one sponsor id. It builds a URL from the client's base
 * URL, the sponsor block endpoint path, a sponsor id filter and an include parameter, then sends a
 * GET through the client's HTTP instance and decodes the body into records. Every failure is
 * printed and rethrown unchanged, so callers still receive the original exception.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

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
        private const val FILTER_SPONSOR_ID_PARAMETER = "filter[sponsor-id]"
    }

    override suspend fun getSponsorBlocksBySponsorId(sponsorId: String): List<SponsorBlock> {

        // appendPathSegments adds the endpoint after any path already in the base URL rather than
        // replacing it.
        val sponsorBlockUrl = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.SPONSOR_BLOCK.path)
            // URLBuilder encodes the brackets in the key.
            parameters.append(FILTER_SPONSOR_ID_PARAMETER, sponsorId)
            parameters.append("include", SponsorBlock.includedRelationships)
        }.buildString()

        try {
            val response = client.http.get(sponsorBlockUrl)
            // Every record is cast to SponsorBlock, so a record of any other type throws a
            // ClassCastException, which the generic handler logs and rethrows.
            return response.body<RecordWrapper>().toRecords().map { it as SponsorBlock }
        } catch (e: RedirectResponseException) {
            // Redirect, client and server errors each carry the response, so its status
            // description is printed.
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            // An exception without a message prints "Error: null".
            println("Error: ${e.message}")
            throw e
        }

    }
}
