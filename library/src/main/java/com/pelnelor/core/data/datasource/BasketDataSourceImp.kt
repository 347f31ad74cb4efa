/*
 * Implements BasketDataSource over the Ktor HTTP client held in `client`. Each method builds a URL
 * from `Client.baseUrl` with URLBuilder path segments and query parameters, sends one request,
 * decodes the body as a RecordWrapper and casts `toRecord()` to Basket. Failures follow one
 * pattern: Ktor's 3xx, 4xx and 5xx response exceptions, then any other Exception, are logged
 * through LogHandler and rethrown unchanged, so callers still receive the original exception. The
 * class keeps no state between calls beyond the injected client, so the methods can be called in
 * any order.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.model.RecordWrapper

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Holds only the client used for requests. The base URL comes from `Client.baseUrl`, not from the
 * instance.
 */
class BasketDataSourceImp(private val client: Client) : BasketDataSource {

    /**
     * Sends a GET to the BASKET path followed by "current", filtered by point of sale. It asks for
     * Basket's field list and its included relationships, so the decoded record carries those
     * related objects.
     */
    override suspend fun getCurrentBasketFromPos(posId: String): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, CURRENT_BASKET)
                parameters.append(POINT_OF_SALE_PARAMETER, posId)
                parameters.append(Basket.fieldParameterName, Basket.fields())
                parameters.append("include", Basket.includedRelationships)
            }.buildString()

        // Catch clauses are tried top to bottom. The three Ktor response exceptions must stay
        // above the generic Exception clause, or their status description would never be logged.
        val wrapper = try {
            val httpResponse = client.http.request(urlString) {
                method = HttpMethod.Get
            }
            httpResponse.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // The cast throws ClassCastException if the decoded record is not a Basket, and that
        // exception is not logged here.
        return wrapper.toRecord() as Basket
    }

    /**
     * Sends a PATCH to the BASKET path plus the basket's own id. The body is the basket wrapped
     * back into RecordWrapper form, and the reply is decoded with the same fields and includes as
     * the GET.
     */
    override suspend fun updateBasket(basket: Basket): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, basket.id)
                parameters.append(Basket.fieldParameterName, Basket.fields())
                parameters.append("include", Basket.includedRelationships)
            }.buildString()

        // Built before the try, so a failure while wrapping the basket is thrown without being
        // logged.
        val data = RecordWrapper.fromRecord(basket)

        val wrapper = try {
            val httpResponse = client.http.request(urlString) {
                setBody<Any>(data)
                method = HttpMethod.Patch
            }
            httpResponse.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as Basket
    }

    /**
     * Sends a PATCH to BASKET/current, then BASKET_ENTRIES, then "from-ingredient", with
     * `ingredient_id` in the query. Only "selected-item" is included and no field list is sent, so
     * the returned Basket holds just what the server returns by default.
     */
    override suspend fun getBasketEntryForIngredient(ingredientId: String): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, CURRENT_BASKET)
                appendPathSegments(APIEndpoint.BASKET_ENTRIES.path)
                appendPathSegments(FROM_INGREDIENT_GUEST)
                parameters.append(INGREDIENT_ID_PARAMETER, ingredientId)
                parameters.append("include", "selected-item")
            }.buildString()

        // The request carries a literal empty JSON object as a string; everything the server needs
        // travels in the URL.
        val data = "{}"

        val wrapper = try {
            val httpResponse = client.http.request(urlString) {
                setBody<Any>(data)
                method = HttpMethod.Patch
            }
            httpResponse.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as Basket
    }

    /**
     * Sends a POST to BASKET/{basketId} followed by the RECIPE path. The flag `withoutIngredients`
     * is sent as the `light_mode` query value, so true gives `light_mode=true`.
     */
    override suspend fun addRecipesToBasket(
        basketId: String,
        recipeInfos: List<RecipeInfos>,
        withoutIngredients: Boolean
    ): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, basketId)
                appendPathSegments(APIEndpoint.RECIPE.path)
                parameters.append(Basket.fieldParameterName, Basket.fields())
                parameters.append(RECIPE_WITH_INGREDIENTS_PARAMETER, withoutIngredients.toString())
                parameters.append("include", Basket.includedRelationships)
            }.buildString()

        // The body is built by hand from List.toString. For recipes ("r1", 4) and ("r2", 2) it
        // reads `{ "data": [{ "recipe_id":"r1", "guests":"4"}, { "recipe_id":"r2", "guests":"2"}]
        // }`, with guests sent as strings. An empty list yields `{ "data": [] }`.
        val data = "{ \"data\": ${
            recipeInfos.map {
                "{ \"recipe_id\":\"${it.id}\", \"guests\":\"${it.guests}\"}"
            }
        } }"

        val wrapper = try {
            val httpResponse = client.http.request(urlString) {
                setBody<Any>(data)
                method = HttpMethod.Post
            }
            httpResponse.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as Basket
    }

    /**
     * Sends a DELETE to BASKET/{basketId} followed by the RECIPE path. Each id adds its own
     * `recipe_ids[]` entry, so ["a","b"] gives two repeated keys, and no field list is requested.
     */
    override suspend fun removeRecipesFromBasket(basketId: String, recipeIds: List<String>): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, basketId)
                appendPathSegments(APIEndpoint.RECIPE.path)
                recipeIds.forEach {
                    parameters.append(RECIPE_ID_PARAMETER, it)
                }
                parameters.append("include", Basket.includedRelationships)
            }.buildString()

        // Only the request itself is guarded here. Decoding happens after the try, so a body that
        // fails to decode is thrown without being logged.
        val httpResponse = try {
            client.http.request(urlString) {
                method = HttpMethod.Delete
            }
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return httpResponse.body<RecordWrapper>().toRecord() as Basket
    }

    /**
     * Sends a PATCH to BASKET/{basketId} followed by "recipes_guests", with an empty JSON body.
     * One guest count applies to all listed recipes.
     */
    override suspend fun updateRecipesInBasket(
        basketId: String,
        recipeInfos: List<RecipeInfos>
    ): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, basketId)
                appendPathSegments(UPDATE_RECIPES_GUEST)
                // The guest count is taken from the first entry only. For [("a",4),("b",6)] the
                // query is `guests=4&recipe_ids[]=a&recipe_ids[]=b`, and the 6 is never sent. An
                // empty list sends `guests=999` and no recipe ids.
                parameters.append(
                    GUEST_PARAMETER,
                    if (recipeInfos.isEmpty()) GUESTS_FALLBACK else recipeInfos[0].guests.toString()
                )
                recipeInfos.forEach {
                    parameters.append(
                        RECIPE_ID_PARAMETER,
                        it.id.toString()
                    )
                }
                parameters.append("include", Basket.includedRelationships)
            }.buildString()

        val data = "{}"

        val wrapper = try {
            val httpResponse = client.http.request(urlString) {
                setBody<Any>(data)
                method = HttpMethod.Patch
            }
            httpResponse.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as Basket
    }

    /**
     * Sends a GET to the BASKET path followed by "reset" for the given point of sale. The reply
     * uses the same fields and includes as the current-basket fetch, so callers receive the basket
     * in its post-reset form.
     */
    override suspend fun resetBasket(posId: String): Basket {
        val urlString = URLBuilder(Client.baseUrl)
            .apply {
                appendPathSegments(APIEndpoint.BASKET.path, RESET_BASKET)
                parameters.append(POINT_OF_SALE_PARAMETER, posId)
                parameters.append(Basket.fieldParameterName, Basket.fields())
                parameters.append("include", Basket.includedRelationships)
            }.buildString()

        val wrapper = try {
            val httpResponse = client.http.request(urlString) {
                method = HttpMethod.Get
            }
            httpResponse.body<RecordWrapper>()
        } catch (e: RedirectResponseException) {
            // 3xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            // 4xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            // 5xx - responses
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        return wrapper.toRecord() as Basket
    }

    /**
     * Holds the path segments and query keys used to build the URLs above. Values here must match
     * the server's routes and parameter names exactly, since they are sent verbatim.
     */
    companion object {
        const val CURRENT_BASKET = "current"
        const val FROM_INGREDIENT_GUEST = "from-ingredient"
        const val ADD_INGREDIENT = "add-ingredient"
        const val REMOVE_INGREDIENT = "remove-ingredient"
        const val UPDATE_RECIPES_GUEST = "recipes_guests"
        /**
         * Used only when `updateRecipesInBasket` receives an empty list.
         */
        const val GUESTS_FALLBACK = "999"
        const val RESET_BASKET = "reset"

        /**
         * The trailing brackets let the key repeat, once per id, in the query string.
         */
        const val RECIPE_ID_PARAMETER = "recipe_ids[]"
        const val INGREDIENT_ID_PARAMETER = "ingredient_id"
        /**
         * Receives the `withoutIngredients` flag from `addRecipesToBasket`.
         */
        const val RECIPE_WITH_INGREDIENTS_PARAMETER = "light_mode"
        const val SELECTED_ITEM_ID_PARAMETER = "selected_item_id"
        const val POINT_OF_SALE_PARAMETER = "point_of_sale_id"
        const val GUEST_PARAMETER = "guests"
    }
}
