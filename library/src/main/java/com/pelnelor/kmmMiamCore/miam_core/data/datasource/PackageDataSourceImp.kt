/*
 * Fetches one supplier's active packages and decodes them into Package models.
 * getActivePackagesFromSupplierID builds the query URL on client.baseURL with a local helper and
 * sends a GET through client.http. It logs any failure before rethrowing it, and casts each
 * decoded record to Package.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.core.model.Package
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class PackageDataSourceImp(val client: Client): PackageDataSource {
    companion object {
        /**
         * Carries the supplier id as its value, which narrows the request to that supplier.
         */
        private const val FILTER_PARAMETER_NAME = "filter[category_for]"
        private const val USER_PREFERENCE_PARAMETER_NAME = "[user_preferences]"
        private const val SORT_PARAMETER_NAME = "sort"
        private const val SORT_FIELD = "catalog_position"
        private const val ONLY_WITH_PICTURE_RECIPE_FILTER = "filter[recipes.exclude_no_picture]"
    }
    /**
     * Requests one supplier's packages with user preferences applied, sorted by catalog position,
     * excluding recipes without a picture.
     */
    override suspend fun getActivePackagesFromSupplierID(supplierId: String): List<Package> {
        // Local so it can read supplierId directly; it runs once, before the request.
        fun buildURL(): String {
            val urlBuilder = URLBuilder(client.baseURL).apply {
                appendPathSegments(APIEndpoint.PACKAGE.path)
                parameters.apply {
                    append(FILTER_PARAMETER_NAME, supplierId)
                    append(USER_PREFERENCE_PARAMETER_NAME, true.toString())
                    append(SORT_PARAMETER_NAME, SORT_FIELD)
                    // Package supplies both the field-selection parameter name and its field list,
                    // so the requested fields follow the model.
                    append(Package.fieldParameterName, Package.fields())
                    append("include", Package.includedRelationships)
                    append(ONLY_WITH_PICTURE_RECIPE_FILTER, true.toString())
                }
            }
            return urlBuilder.buildString()
        }
        val url = buildURL()
        // Every branch only logs and rethrows, so callers still receive the original exception.
        val response = try {
            client.http.request(url) {
                // The body is decoded as a RecordWrapper; a body that fails to decode falls to the
                // generic catch below.
                method = HttpMethod.Get
            }.body<RecordWrapper>()
        } catch (cause: RedirectResponseException) {
            println("Error: ${cause.response.status.description}")
            throw cause
        } catch (cause: ClientRequestException) {
            println("Error: ${cause.response.status.description}")
            throw cause
        } catch (cause: ServerResponseException) {
            println("Error: ${cause.response.status.description}")
            throw cause
        } catch (cause: Exception) {
            // Reached only for failures other than the three Ktor response exceptions above, which
            // carry an HTTP status.
            println("Error: ${cause.message}")
            throw cause
        }
        // The cast throws ClassCastException if any decoded record is not a Package.
        return response.toRecords().map { it as Package }
    }
}
