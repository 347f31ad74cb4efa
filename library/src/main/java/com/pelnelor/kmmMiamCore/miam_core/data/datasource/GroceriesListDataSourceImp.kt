/*
 * Fetches, resets, replaces or adds recipes to a groceries list over HTTP through the injected
 * client, then decodes each response as a RecordWrapper and casts its record to GroceriesList.
 * Every request appends the same field-selection and include query parameters, so all four calls
 * return a list with the same fields and related records. getCurrent and reset print any failure
 * to stdout and rethrow it. The PATCH methods let exceptions propagate and log through LogHandler
 * only after a response has been decoded. The class keeps no state beyond the client.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesListAttributes
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class GroceriesListDataSourceImp(val client: Client) : GroceriesListDataSource {

    override suspend fun getCurrent(included: List<String>): GroceriesList {
        // The URL is the client's base URL followed by the groceries-list endpoint path and the
        // segment "current", with the field list and the included relationships added as query
        // parameters.
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.GROCERIES_LIST.path, "current")
            parameters.append(GroceriesList.fieldParameterName, GroceriesList.fields())
            parameters.append("include", GroceriesList.includedRelationships)
        }.buildString()
        // Ktor's redirect, client and server exceptions are caught first so their HTTP status
        // description is printed. Any other exception falls through to the generic handler, which
        // prints its message. Each handler rethrows, so callers still see the original exception.
        val wrapper = try {
            client.http.get(url).body<RecordWrapper>()
        } catch (exception: RedirectResponseException) {
            println("Error: ${exception.response.status.description}")
            throw exception; }
        catch (exception: ClientRequestException) {
            println("Error: ${exception.response.status.description}")
            throw exception; }
        catch (exception: ServerResponseException) {
            println("Error: ${exception.response.status.description}")
            throw exception; }
        catch (exception: Exception) {
            println("Error: ${exception.message}")
            throw exception; }
        // The cast throws ClassCastException if the decoded record is not a GroceriesList.
        return wrapper.toRecord() as GroceriesList
    }

    /**
     * Builds the same request as getCurrent, but with the "reset" segment. It returns whatever
     * list the server sends back after the reset.
     */
    override suspend fun reset(): GroceriesList {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.GROCERIES_LIST.path, "reset")
            parameters.append(GroceriesList.fieldParameterName, GroceriesList.fields())
            parameters.append("include", GroceriesList.includedRelationships)
        }.buildString()
        val wrapper = try {
            client.http.get(url).body<RecordWrapper>()
        } catch (exception: RedirectResponseException) {
            println("Error: ${exception.response.status.description}")
            throw exception; }
        catch (exception: ClientRequestException) {
            println("Error: ${exception.response.status.description}")
            throw exception; }
        catch (exception: ServerResponseException) {
            println("Error: ${exception.response.status.description}")
            throw exception; }
        catch (exception: Exception) {
            println("Error: ${exception.message}")
            throw exception; }
        return wrapper.toRecord() as GroceriesList
    }

    override suspend fun updateGroceriesList(groceriesList: GroceriesList): GroceriesList {
        return (client.http.patch {
            url {
                appendPathSegments(APIEndpoint.GROCERIES_LIST.path, groceriesList.id)
                parameters.append(GroceriesList.fieldParameterName, GroceriesList.fields())
                parameters.append("include", GroceriesList.includedRelationships)
            }
            // The whole list is wrapped and sent, so every attribute it carries goes into the
            // PATCH body.
            setBody(RecordWrapper.fromRecord(groceriesList))
        }.body<RecordWrapper>().toRecord() as GroceriesList).also {
            LogHandler.info("[Miam][MiamAPIDatasource] end updateGroceriesList $groceriesList")
        }
    }

    /**
     * Sends a partial list built from only the id, the given recipes, the flag set to true and
     * null for the third argument. This lets the server merge the recipes into the stored list
     * instead of replacing it.
     */
    override suspend fun addRecipes(groceriesListId: String, recipesInfos: List<RecipeInfos>): GroceriesList {
        return (client.http.patch {
            url {
                appendPathSegments(APIEndpoint.GROCERIES_LIST.path, groceriesListId)
                parameters.append(GroceriesList.fieldParameterName, GroceriesList.fields())
                parameters.append("include", GroceriesList.includedRelationships)
            }
            // We keep the shoppingTrip true because shoppingTrip field must be updated only when adding a recipe.
            setBody(
                RecordWrapper.fromRecord(
                    GroceriesList(
                        id = groceriesListId,
                        GroceriesListAttributes(recipesInfos = recipesInfos.toMutableList(), true),
                        null
                    )
                )
            )
        }.body<RecordWrapper>().toRecord() as GroceriesList).also { groceriesList ->
            LogHandler.info("[Miam][MiamAPIDatasource] end updateGroceriesList $groceriesList")
        }
    }
}
