/*
 * Fetches a supplier's packages from the backend over the Ktor client held by Client. The single
 * method builds the request URL from the client's base URL, a supplier filter, sort order, field
 * list, included relationships and a picture filter. It then performs a GET, reads the body as a
 * RecordWrapper and casts each record to Package. Any failure is logged and rethrown unchanged, so
 * callers still get the original exception.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Package
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

internal class PackageDataSourceImp(val client: Client) : PackageDataSource {
    companion object {
        private const val FILTER_PARAMETER_NAME = "filter[category_for]"
        private const val USER_PREFERENCE_PARAMETER_NAME = "[user_preferences]"
        private const val SORT_PARAMETER_NAME = "sort"
        private const val SORT_FIELD = "catalog_position"
        private const val ONLY_WITH_PICTURE_RECIPE_FILTER = "filter[recipes.exclude_no_picture]"
    }

    override suspend fun getActivePackagesFromSupplierID(supplierId: String): List<Package> {
        // Example: base URL plus packages, with filter[category_for] set to supplierId,
        // [user_preferences]=true, sort=catalog_position, then fields, include and the picture
        // filter.
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.PACKAGE.path)

            parameters.append(FILTER_PARAMETER_NAME, supplierId)
            parameters.append(USER_PREFERENCE_PARAMETER_NAME, "true")
            parameters.append(SORT_PARAMETER_NAME, SORT_FIELD)
            parameters.append(Package.fieldParameterName, Package.fields())
            parameters.append("include", Package.includedRelationships)
            parameters.append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
        }.buildString()

        // The three Ktor response exceptions come before Exception so that their HTTP status
        // description is logged. Any other failure logs only its message.
        val wrapper: RecordWrapper = try {
            val response = client.http.get(url)
            response.body()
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

        // A record that is not a Package makes this cast throw ClassCastException.
        return wrapper.toRecords().map { it as Package }
    }
}
