/*
 * Fetches tags from a remote API with Ktor. Each public method builds a URL from Client.baseUrl
 * and the tags endpoint path. It then hands the URL string to fetchWrapper, which sends a GET and
 * reads the body as a RecordWrapper. That wrapper is turned into records, and each record is cast
 * to Tag. Failures are logged and rethrown unchanged.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.RecordWrapper
import com.pelnelor.core.model.Tag
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class TagDataSourceImp(
    val client: Client
) : TagDataSource {

    /**
     * Fetches a list of tags.
     */
    override suspend fun getTags(filters: Map<String, String>): List<Tag> =
        URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.TAGS.path)
            // Each filter becomes a query parameter named filter[key], so the map {"name": "x"}
            // adds filter[name]=x to the query.
            filters.forEach { (key, value) ->
                parameters.append("filter[$key]", value)
            }
        }.buildString().fetchWrapper().toRecords()
            .map { it as Tag }

    override suspend fun autocompleteTag(searchStr: String): List<Tag> =
        URLBuilder(Client.baseUrl).apply {
            // The search string is added as one path segment after the autocomplete segment,
            // giving a path like tags-path/autocomplete/abc.
            appendPathSegments(APIEndpoint.TAGS.path, AUTOCOMPLETE, searchStr)
        }.buildString().fetchWrapper()
            .toRecords().map { it as Tag }

    /**
     * Fetches a single tag by ID.
     */
    override suspend fun getTagById(id: String): Tag =
        URLBuilder(Client.baseUrl).apply {
            // The cast throws ClassCastException if the single record is not a Tag.
            appendPathSegments(APIEndpoint.TAGS.path, id)
        }.buildString().fetchWrapper().toRecord() as Tag

    /**
     * The receiver is the fully built URL string.
     */
    private suspend fun String.fetchWrapper(): RecordWrapper {
        try {
            val request = HttpRequestBuilder().apply {
                url(this@fetchWrapper)
                method = HttpMethod.Get
            }

            val response = client.http.request(request)
            return response.body()
        } catch (redirect: RedirectResponseException) {
            // The Ktor response exceptions are caught before the generic handler so their HTTP
            // status description is logged.
            LogHandler.error("Error: ${redirect.response.status.description}")
            // 3xx - responses
            throw redirect
        } catch (clientError: ClientRequestException) {
            LogHandler.error("Error: ${clientError.response.status.description}")
            // 4xx - responses
            throw clientError
        } catch (serverError: ServerResponseException) {
            LogHandler.error("Error: ${serverError.response.status.description}")
            // 5xx - responses
            throw serverError
        } catch (e: Exception) {
            // Any other failure logs only its message.
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    companion object {
        private const val AUTOCOMPLETE = "autocomplete"
    }
}
