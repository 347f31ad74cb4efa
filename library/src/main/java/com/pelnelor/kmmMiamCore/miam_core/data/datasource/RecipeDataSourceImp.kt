/*
 * Builds recipe API requests from client.baseURL and sends them through client.http. The requests
 * are GETs, except the suggestions call, which is a POST. The response body is decoded into
 * RecordWrapper, RecordCounterWrapper or RecipePlan, and records are cast to Recipe. Several
 * methods build on others: getRecipeByIds splits ids and calls getRecipeByIdsChunk once per slice,
 * getRecipesWithAvailableIngredients extends the string from buildBaseGetRecipesURL, and the
 * available-ingredients count passes an enlarged filter map to getRecipeNumberOfResult. No state
 * is kept between calls apart from the injected client. Every request method logs a failure and
 * rethrows the same exception.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.data.repository.RecipeSort
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipePlan
import com.pelnelor.core.model.RecordCounterWrapper
import com.pelnelor.core.model.RecordWrapper
import com.pelnelor.core.model.SuggestionsCriteria
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Stateless apart from client, so concurrent calls do not share request data; each method builds a
 * fresh URLBuilder from client.baseURL.
 */
class RecipeDataSourceImp(val client: Client) : RecipeDataSource {

    /**
     * The id goes in as a path segment, and the requested fields come from Recipe.fields(). The
     * decoded single record is cast to Recipe, so a record of another type ends in a
     * ClassCastException rather than a null.
     */
    override suspend fun getRecipeById(id: String, included: List<String>?): Recipe {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE.path, id)
            parameters.apply {
                append(Recipe.fieldParameterName, Recipe.fields())
                append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
                // A null list leaves out the include parameter entirely. An empty list still
                // appends include with an empty value, because joinToString of nothing is an empty
                // string.
                included?.let { append("include", it.joinToString(",")) }
            }
        }
        // The specific ktor response exceptions are caught before Exception so that their HTTP
        // status description is logged. Reversing the order would route them into the generic
        // branch, which logs only the message. Each branch rethrows the original exception
        // unchanged, so callers see the same type they would without this block.
        val response: RecordWrapper = try {
            client.http.get {
                url(url.buildString())
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        // toRecord reads the single resource of the wrapper, which the cast then narrows to
        // Recipe.
        return response.toRecord() as Recipe
    }

    /**
     * Fetches only the first page of results for the comma-joined ids in filter[id]. pageSize is
     * sent as page[size], so ids past that count in one chunk would not come back; getRecipeByIds
     * keeps each chunk at most pageSize long.
     */
    override suspend fun getRecipeByIdsChunk(recipesIds: List<String>, included: List<String>?, pageSize: Int): List<Recipe> {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE.path)
            parameters.apply {
                append(PAGE_SIZE_PARAMETER, pageSize.toString())
                append(FILTER_ID_PARAMETER, recipesIds.joinToString(","))
                append(Recipe.fieldParameterName, Recipe.fields())
                append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
                included?.let { append("include", it.joinToString(",")) }
            }
        }
        val response: RecordWrapper = try {
            client.http.get {
                url(url.buildString())
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        // Every returned record is cast to Recipe, so one record of another type fails the whole
        // call.
        return response.toRecords().map { it as Recipe }
    }

    /**
     * For example, 25 ids with pageSize 10 give chunks of 10, 10 and 5, making three sequential
     * requests whose results are appended in chunk order. An empty id list makes no request and
     * returns an empty list. chunked throws IllegalArgumentException when pageSize is zero or
     * negative. A failing chunk propagates its exception, and recipes already gathered are
     * discarded.
     */
    override suspend fun getRecipeByIds(recipesIds: List<String>, included: List<String>?, pageSize: Int): List<Recipe> {
        val returnValue = mutableListOf<Recipe>()
        recipesIds.chunked(pageSize).forEach { recipesIdsChunk ->
            returnValue.addAll(getRecipeByIdsChunk(recipesIdsChunk, included, pageSize))
        }
        return returnValue
    }

    /**
     * Unlike getRecipeByIdsChunk, include is always appended, with an empty value when included is
     * empty. Each filter entry becomes filter[key]=value; for example, {"title": "soup"} adds
     * filter[title]=soup.
     */
    suspend fun buildBaseGetRecipesURL(filters: Map<String, String>,
                                       included: List<String>,
                                       pageSize: Int,
                                       pageNumber: Int,
                                       sort: RecipeSort): String {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE.path)
            parameters.apply {
                append(PAGE_SIZE_PARAMETER, pageSize.toString())
                append(PAGE_NUMBER_PARAMETER, pageNumber.toString())
                append(Recipe.fieldParameterName, Recipe.fields())
                append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
                // NO_SORT leaves the sort parameter out, so the server's default order applies.
                if (sort != RecipeSort.NO_SORT)  append("sort", sort.sortName)
                append("include", included.joinToString(","))

                // append adds rather than replaces values. A filter key that matches a parameter
                // already set, such as exclude_no_picture, therefore sends that name twice.
                filters.forEach { (key, value) ->
                    append("filter[$key]", value)
                }
            }
        }
        return url.buildString()
    }

    /**
     * Builds the URL with buildBaseGetRecipesURL and decodes the list page it returns.
     */
    override suspend fun getRecipes(filters: Map<String, String>,
                                    included: List<String>,
                                    pageSize: Int,
                                    pageNumber: Int,
                                    sort: RecipeSort): List<Recipe> {
        val url = buildBaseGetRecipesURL(filters, included, pageSize, pageNumber, sort)
        val response: RecordWrapper = try {
            client.http.get {
                url(url)
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        return response.toRecords().map { it as Recipe }
    }

    override suspend fun getRecipesWithAvailableIngredients(filters: Map<String, String>,
                                                            included: List<String>,
                                                            pageSize: Int,
                                                            pageNumber: Int,
                                                            sort: RecipeSort,
                                                            pointOfSale: String,
                                                            guestCount: Int): List<Recipe> {
        // The base URL string is parsed back into a URLBuilder. Its existing query parameters are
        // kept, and the completion, point-of-sale and guests filters are appended after them.
        var url = buildBaseGetRecipesURL(filters, included, pageSize, pageNumber, sort)
        url = URLBuilder(url).apply {
            parameters.apply {
                // If filters already held point_of_sale_id, guests or primary_completion_perc,
                // those names now appear twice in the query, since append does not overwrite.
                append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
                append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
                append(GUEST_PARAMETER_FILTER, guestCount.toString())
            }
        }.buildString()

        val response: RecordWrapper = try {
            client.http.get {
                url(url)
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        return response.toRecords().map { it as Recipe }
    }

    /**
     * Unlike the list endpoints, this one sends supplier_id, and it does not send page[number],
     * sort or the Recipe field list. The criteria object travels as the request body, not as query
     * parameters.
     */
    override suspend fun getRecipeSuggestions(supplierId: String,
                                              size: Int?,
                                              criteria: SuggestionsCriteria,
                                              included: List<String>,
                                              pointOfSale: String,
                                              guestCount: Int
    ): List<Recipe> {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE_SUGGESTIONS.path)
            parameters.apply {
                append(SUPPLIER_ID_PARAMETER, supplierId)
                // When size is null, the page size parameter is left out.
                size?.let { append(PAGE_SIZE_PARAMETER, it.toString()) }
                append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
                append("include", included.joinToString(","))
                append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
                append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
                append(GUEST_PARAMETER_FILTER, guestCount.toString())
            }
        }

        val response: RecordWrapper = try {
            client.http.post {
                url(url.buildString())
                // The body is typed as Any, so how criteria is encoded depends on how client.http
                // is configured.
                setBody<Any>(criteria)
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        return response.toRecords().map { it as Recipe }
    }

    /**
     * Requests a single-item page that carries only the id field, and reads only the count from
     * RecordCounterWrapper. The count therefore reflects the filters, not the page size. Include
     * and sort are not sent.
     */
    override suspend fun getRecipeNumberOfResult(filters: Map<String, String>): Int {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE.path)
            parameters.apply {
                append(PAGE_SIZE_PARAMETER, "1")
                append(Recipe.fieldParameterName, "id")
                append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
                filters.forEach { (key, value) ->
                    append("filter[$key]", value)
                }
            }
        }

        // The try also covers reading count, so a decoding failure is logged and rethrown like a
        // request failure.
        return try {
            val response: RecordCounterWrapper = client.http.get {
                url(url.buildString())
            }.body()
            response.count
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
    }

    /**
     * The plain filter names are used here because getRecipeNumberOfResult wraps each key as
     * filter[key], producing the same query names as the *_PARAMETER constants. The map plus
     * operator lets later pairs replace existing keys; for example, filters {"guests": "2"} with
     * guestCount 4 send guests=4.
     */
    override suspend fun getRecipeWithAvailableIngredientsNumberOfResult(filters: Map<String, String>,
                                                                         posId: String,
                                                                         guestCount: Int): Int {
        val extendedFilters = filters +
                Pair(POINT_OF_SALE_ID_FILTER_NAME, posId) +
                Pair(GUEST_PARAMETER_FILTER_NAME, guestCount.toString()) +
                Pair(PRIMARY_COMPLETION_PER_FILTER_NAME, ONE_HUNDRED_PERCENT)
        return getRecipeNumberOfResult(extendedFilters)
    }

    /**
     * Asks the max-plan endpoint how many main-dish recipes fit the budget for the guest count,
     * and returns maxRecipes from the decoded RecipePlan. The picture filter is not sent here.
     */
    override suspend fun getRecipesMaxCountForBudgetConstraint(pointOfSale: String ,
                                                               budget: Int,
                                                               guestCount: Int): Int {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE_MAX_PLAN.path)
            parameters.apply {
                append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
                append(GUEST_PARAMETER_FILTER, guestCount.toString())
                append(BUDGET_PARAMETER, budget.toString())
                append(FILTER_ON_RECIPE_TYPE, MAIN_DISHES_TYPE)
                append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
            }
        }

        return try {
            val response: RecipePlan = client.http.get {
                url(url.buildString())
            }.body()
            response.maxRecipes
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
    }

    /**
     * Asks the plan endpoint for mealcount main-dish recipes within budget, requesting only the id
     * field. The ids are returned in the order the response lists them. Like the max-count call,
     * it omits the picture filter.
     */
    override suspend fun getRecipeForBudgetConstraint(pointOfSale: String,
                                                      budget: Int,
                                                      guestCount: Int,
                                                      mealcount: Int): List<String> {
        val url = URLBuilder(client.baseURL).apply {
            appendPathSegments(APIEndpoint.RECIPE_PLAN.path)
            parameters.apply {
                append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
                append(GUEST_PARAMETER_FILTER, guestCount.toString())
                append(BUDGET_PARAMETER, budget.toString())
                append(RECIPE_COUNT_PARAMETER, mealcount.toString())
                append(Recipe.fieldParameterName, "id")
                append(FILTER_ON_RECIPE_TYPE, MAIN_DISHES_TYPE)
                append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
            }
        }
        val response: RecordWrapper = try {
            client.http.get {
                url(url.buildString())
            }.body()
        } catch (e: RedirectResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            println("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            println("Error: ${e.message}")
            throw e
        }
        // Each record is cast to Recipe only to read its id, so a record of another type throws.
        return response.toRecords().map {
            (it as Recipe).id
        }
    }

    /**
     * The filter[...] constants are built from the matching *_FILTER_NAME values, so a name sent
     * directly as a parameter and the same name passed through a filters map produce identical
     * query keys.
     */
    companion object {
        private const val RECIPE_COUNT_PARAMETER = "recipes_count"
        private const val PAGE_SIZE_PARAMETER = "page[size]"
        private const val PAGE_NUMBER_PARAMETER = "page[number]"
        private const val FILTER_ID_PARAMETER = "filter[id]"
        private const val SUPPLIER_ID_PARAMETER = "supplier_id"
        private const val POINT_OF_SALE_ID_FILTER_NAME = "point_of_sale_id"
        private const val POINT_OF_SALE_ID_PARAMETER = "filter[$POINT_OF_SALE_ID_FILTER_NAME]"
        private const val PRIMARY_COMPLETION_PER_FILTER_NAME = "primary_completion_perc"
        private const val PRIMARY_COMPLETION_PER = "filter[$PRIMARY_COMPLETION_PER_FILTER_NAME]"
        private const val GUEST_PARAMETER = "guests" //for the params
        private const val GUEST_PARAMETER_FILTER_NAME = "guests"  //for filters
        private const val GUEST_PARAMETER_FILTER = "filter[$GUEST_PARAMETER_FILTER_NAME]" //For the filter
        private const val BUDGET_PARAMETER = "budget"
        private const val ONLY_WITH_PICTURE_RECIPE_FILTER = "filter[exclude_no_picture]"
        private const val FILTER_ON_RECIPE_TYPE = "filter[recipe_type_id]"
        private const val MAIN_DISHES_TYPE = "main-dish"

        /**
         * This is the value sent wherever the primary completion filter appears, whether it is
         * appended directly or supplied through the filter map for counting.
         */
        private const val ONE_HUNDRED_PERCENT = "100,100"
    }
}
