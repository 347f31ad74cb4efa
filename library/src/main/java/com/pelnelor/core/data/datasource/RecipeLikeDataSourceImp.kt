/*
 * Reads, creates and updates recipe likes through a remote API, using the HTTP client held by the
 * given Client and URLs built from Client.baseUrl plus the recipe-like endpoint path.
 * getRecipeLikes splits a list of recipe IDs into chunks and calls getRecipeLikesByRecipeIds once
 * per chunk, joining the results in order. Each request decodes the response body as a
 * RecordWrapper and casts its records to RecipeLike. Any failure is logged through LogHandler and
 * then rethrown unchanged. Writes send the like wrapped by RecordWrapper.fromRecord.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.RecipeLike
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class RecipeLikeDataSourceImp(val client: Client): RecipeLikeDataSource {

    companion object{
        private const val PAGE_SIZE_PARAMETER = "page[size]"
        private const val FILTER_RECIPE_ID_PARAMETER  = "filter[recipe_id]"
        private const val FILTER_IS_PAST_PARAMETER  = "filter[is_past]"

        /**
         * Sent as the is_past filter value, listing both true and false, so that filter excludes
         * neither value.
         */
        private const val IS_PAST  = "true,false"
    }

    /**
     * Getting one page of recipe likes for the given recipe IDs.
     */
    override suspend fun getRecipeLikesByRecipeIds(
        recipesIds: List<String>,
        pageSize: Int
    ): List<RecipeLike> {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.RECIPE_LIKE.path)
            parameters.append(PAGE_SIZE_PARAMETER, pageSize.toString())
            // IDs are comma-joined, so ["a", "b"] becomes "a,b". Only the first page of size
            // pageSize is requested, and later pages are never followed.
            parameters.append(FILTER_RECIPE_ID_PARAMETER, recipesIds.joinToString(","))
            parameters.append(FILTER_IS_PAST_PARAMETER, IS_PAST)
        }.buildString()

        // The three response exceptions are caught before the general Exception so that their HTTP
        // status description is logged instead of the message. Every branch rethrows, so callers
        // still see the original exception.
        val wrapper = try {
            client.http.get(url).body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // Each record is cast, so a record of any other type throws ClassCastException.
        return wrapper.toRecords().map { it as RecipeLike }
    }

    /**
     * Getting recipe likes from list of recipe IDS.
     */
    override suspend fun getRecipeLikes(recipesIds: List<String>, pageSize: Int): List<RecipeLike> {
        val returnValue: MutableList<RecipeLike> = ArrayList()

        // With 5 IDs and a pageSize of 2, the chunks are sized 2, 2 and 1, giving three sequential
        // requests. An empty list sends no request and returns an empty list. chunked rejects a
        // pageSize of zero or less with IllegalArgumentException.
        for (recipesIdsChunk in recipesIds.chunked(pageSize)){
            returnValue.addAll(getRecipeLikesByRecipeIds(recipesIdsChunk, pageSize = pageSize))
        }
        return returnValue
    }

    /**
     * Creating new recipe like.
     */
    override suspend fun createRecipeLike(recipeLike: RecipeLike): RecipeLike {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.RECIPE_LIKE.path)
        }.buildString()

        val data: Any = RecordWrapper.fromRecord(recipeLike)

        val wrapper = try {
            client.http.post(url){
                setBody(data)
            }.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as RecipeLike
    }

    /**
     * Updating existing recipe like.
     */
    override suspend fun updateRecipeLike(recipeLike: RecipeLike): RecipeLike {
        // A like without an ID fails before any URL is built or request sent.
        val id = recipeLike.id ?: throw NullPointerException("missing recipe like ID.")
        val url = URLBuilder(Client.baseUrl).apply {
            // The ID becomes a final path segment after the endpoint path, addressing that single
            // like.
            appendPathSegments(APIEndpoint.RECIPE_LIKE.path, id)
        }.buildString()

        val data: Any = RecordWrapper.fromRecord(recipeLike)

        val wrapper = try {
            client.http.patch(url) {
                setBody(data)
            }.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as RecipeLike
    }
}
