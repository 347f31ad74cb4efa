/*
 * Builds recipe API URLs and fetches recipes, prices, counts and budget plans through the Ktor
 * client held in client. Each request method starts a URLBuilder from Client.baseUrl, adds an
 * endpoint path and query parameters, and sends a GET, or a POST for suggestions. It then decodes
 * the body into a RecordWrapper, RecordCounterWrapper, RecipePlan or RecipePricing. Every request
 * sits in the same try/catch, which logs through LogHandler.error and rethrows, and wrapped
 * records are cast to Recipe. Some methods build on others: getRecipeByIds loops over
 * getRecipeByIdsChunk, getRecipesWithAvailableIngredients extends the URL from
 * buildBaseGetRecipesURL, and the availability count delegates to getRecipeNumberOfResult.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.data.repository.recipe.RecipeSort
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipePlan
import com.pelnelor.core.model.RecipePricing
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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Keeps no mutable state besides client; each call builds its own URLBuilder and its own result
 * list.
 */
class RecipeDataSourceImp(val client: Client) : RecipeDataSource {

    /**
     * Fetches one recipe by path id, asking only for Recipe.fields() and only for recipes with a
     * picture. The include list always goes through withIngredient, even when included is null,
     * and is sent comma-joined.
     */
    override suspend fun getRecipeById(id: String, included: List<String>?): Recipe {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.RECIPE.path, id)
            parameters.append(Recipe.fieldParameterName, Recipe.fields())
            parameters.append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
            parameters.append("include", withIngredient(included).joinToString(","))
        }.buildString()

        // The three Ktor response exceptions log their HTTP status description, and any other
        // exception logs its message. Every branch rethrows e unchanged, so the caller still sees
        // the original failure. The other request methods repeat this chain.
        val result: RecordWrapper = try {
            val response: HttpResponse = client.http.get {
                url(url)
            }
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        // toRecord unpacks the single record, and the cast throws ClassCastException if that
        // record is not a Recipe.
        return result.toRecord() as Recipe
    }

    /**
     * Asks the pricing sub-resource of one recipe for a point of sale, price book and number of
     * servings. The two appendPathSegments calls give the recipe path, then recipeId, then
     * pricing. The body decodes straight to RecipePricing, with no record wrapper.
     */
    override suspend fun getRecipePrice(recipeId: String, posId: String, priceBook: String, serves: Int): RecipePricing {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.RECIPE.path, recipeId)
            appendPathSegments("pricing")
            parameters.append(POINT_OF_SALE_ID_FILTER_NAME, posId)
            parameters.append(PRICEBOOK_KEY_PARAMETER, priceBook)
            parameters.append("serves", serves.toString())

        }.buildString()

        return try {
            client.http.get(url).body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
    }

    /**
     * Fetches one batch of recipes in a single request by sending the ids comma-joined in
     * filter[id], so ["12","15"] becomes filter[id]=12,15. pageSize is sent as page[size], and
     * getRecipeByIds keeps each batch no longer than that.
     */
    override suspend fun getRecipeByIdsChunk(
        recipesIds: List<String>, included: List<String>?, pageSize: Int
    ): List<Recipe> {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.RECIPE.path)
            parameters.append(PAGE_SIZE_PARAMETER, pageSize.toString())
            parameters.append(FILTER_ID_PARAMETER, recipesIds.joinToString(","))
            parameters.append(Recipe.fieldParameterName, Recipe.fields())
            parameters.append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
            // When included is null, no include parameter is sent at all, unlike getRecipeById.
            included?.let {
                parameters.append("include", withIngredient(it).joinToString(","))
            }
        }.buildString()

        val result: RecordWrapper = try {
            val response: HttpResponse = client.http.get {
                url(url)
            }
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        // Each decoded record is cast to Recipe, and a record of another type throws
        // ClassCastException.
        val returnValue: List<Recipe> = result.toRecords().map { it as Recipe }
        return returnValue
    }

    /**
     * Splits the ids into pages of pageSize and sends one request per page, one after another,
     * appending the results in page order. For example, 45 ids with pageSize 20 give chunks of 20,
     * 20 and 5, so three requests. An empty list sends nothing and returns an empty list, and a
     * pageSize of zero or less makes chunked throw IllegalArgumentException. A failure on any
     * chunk propagates, and the recipes already gathered are dropped.
     */
    override suspend fun getRecipeByIds(
        recipesIds: List<String>, included: List<String>?, pageSize: Int
    ): List<Recipe> {
        val returnValue = mutableListOf<Recipe>()
        // one request per page of ids
        recipesIds.chunked(pageSize).forEach {

            // included passes through withIngredient here, so the chunk call always gets a
            // non-null list and always sends an include parameter.
            returnValue.addAll(getRecipeByIdsChunk(it, withIngredient(included), pageSize))
        }
        return returnValue
    }

    /**
     * Builds the shared paged list URL used by getRecipes and getRecipesWithAvailableIngredients
     * and returns it as a string. It makes no request, although it is declared suspend.
     */
    suspend fun buildBaseGetRecipesURL(
        filters: Map<String, String>,
        included: List<String>,
        pageSize: Int,
        pageNumber: Int,
        sort: RecipeSort
    ): String {
        val url = URLBuilder(Client.baseUrl).apply {
            appendPathSegments(APIEndpoint.RECIPE.path)
            parameters.append(PAGE_SIZE_PARAMETER, pageSize.toString())
            parameters.append(PAGE_NUMBER_PARAMETER, pageNumber.toString())
            parameters.append(Recipe.fieldParameterName, Recipe.fields())
            parameters.append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
            // NO_SORT leaves out the sort parameter entirely, and any other value sends its
            // sortName.
            if (sort != RecipeSort.NO_SORT) { parameters.append("sort", sort.sortName) }
            parameters.append("include", withIngredient(included).joinToString(","))
            // Each filter entry becomes filter[key]=value, so mapOf("category" to "7") adds
            // filter[category]=7. An empty map adds nothing.
            filters.forEach { parameters.append("filter[${it.key}]", it.value) }
        }.buildString()
        return url
    }

    /**
     * Loads one page of recipes. pageNumber and pageSize are sent unchanged as page[number] and
     * page[size], so their numbering is whatever the server uses.
     */
    override suspend fun getRecipes(
        filters: Map<String, String>,
        included: List<String>,
        pageSize: Int,
        pageNumber: Int,
        sort: RecipeSort
    ): List<Recipe> {
        val url = buildBaseGetRecipesURL(
            filters, included, pageSize, pageNumber, sort
        )
        val result: RecordWrapper = try {
            val response: HttpResponse = client.http.get {
                url(url)
            }
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        val returnValue: List<Recipe> = result.toRecords().map { it as Recipe }
        return returnValue
    }

    override suspend fun getRecipesWithAvailableIngredients(
        filters: Map<String, String>,
        included: List<String>,
        pageSize: Int,
        pageNumber: Int,
        sort: RecipeSort,
        pointOfSale: String,
        guestCount: Int
    ): List<Recipe> {
        // The base URL string is parsed back into a builder so that more query parameters can be
        // added to the same paged request.
        val urlBuilder = URLBuilder(
            buildBaseGetRecipesURL(filters, included, pageSize, pageNumber, sort)
        )
        // These three parameters hold the same values that
        // getRecipeWithAvailableIngredientsNumberOfResult adds as filters, so a page and its count
        // are queried under the same point of sale, guest and completion constraints.
        urlBuilder.parameters.append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)

        urlBuilder.parameters.append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
        urlBuilder.parameters.append(GUEST_PARAMETER_FILTER, guestCount.toString())
        val url = urlBuilder.buildString()
        val result: RecordWrapper = try {
            val response: HttpResponse = client.http.get {
                url(url)
            }
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        return result.toRecords().map { it as Recipe }
    }

    /**
     * Asks the suggestions endpoint for recipes. The criteria object goes as the POST body, while
     * supplier, picture, include, point of sale and guest constraints go as query parameters.
     */
    override suspend fun getRecipeSuggestions(
        supplierId: String,
        size: Int?,
        criteria: SuggestionsCriteria,
        included: List<String>,
        pointOfSale: String,
        guestCount: Int
    ): List<Recipe> {
        val urlBuilder = URLBuilder(Client.baseUrl)

        urlBuilder.apply {
            appendPathSegments(APIEndpoint.RECIPE_SUGGESTIONS.path)
            parameters.append(SUPPLIER_ID_PARAMETER, supplierId)
            // A null size leaves out page[size], so the page length is left to the server.
            size?.let { parameters.append(PAGE_SIZE_PARAMETER, it.toString()) }
            parameters.append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
            parameters.append("include", withIngredient(included).joinToString(","))
            parameters.append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
            parameters.append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
            parameters.append(GUEST_PARAMETER_FILTER, guestCount.toString())
        }

        val url = urlBuilder.buildString()
        val result: RecordWrapper = try {
            val response: HttpResponse = client.http.post(url) {
                setBody<Any>(criteria)
            }
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        val returnValue: List<Recipe> = result.toRecords().map { it as Recipe }
        return returnValue
    }

    /**
     * Counts matching recipes without loading them: page[size]=1 and a fields list of only id keep
     * the response small. The total is read from the count of the decoded RecordCounterWrapper.
     * Filters are wrapped as filter[key] in the same way as in buildBaseGetRecipesURL.
     */
    override suspend fun getRecipeNumberOfResult(filters: Map<String, String>): Int {
        val urlBuilder = URLBuilder(Client.baseUrl)

        urlBuilder.apply {
            appendPathSegments(APIEndpoint.RECIPE.path)
            parameters.append(PAGE_SIZE_PARAMETER, "1")
            parameters.append(Recipe.fieldParameterName, "id")
            parameters.append(ONLY_WITH_PICTURE_RECIPE_FILTER, "true")
            filters.forEach { parameters.append("filter[${it.key}]", it.value) }
        }

        val url = urlBuilder.buildString()
        val returnValue: RecordCounterWrapper = try {
            val response: HttpResponse = client.http.get(url)
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }

        return returnValue.count
    }

    override suspend fun getRecipeWithAvailableIngredientsNumberOfResult(
        filters: Map<String, String>,
        posId: String,
        guestCount: Int
    ): Int {
        // The filter names here are the bare ones, because getRecipeNumberOfResult wraps each key
        // in filter[...]. For example, posId "42" ends up as filter[point_of_sale_id]=42, the same
        // parameter the availability list query appends. Map plus makes these three pairs replace
        // any keys of the same name already in filters.
        val recipeFilter = filters +
                (POINT_OF_SALE_ID_FILTER_NAME to posId) +
                (GUEST_PARAMETER_FILTER_NAME to guestCount.toString()) +
                (PRIMARY_COMPLETION_PER_FILTER_NAME to ONE_HUNDRED_PERCENT)

        return getRecipeNumberOfResult(recipeFilter)
    }

    /**
     * Asks the max-plan endpoint how many main dishes fit the budget for the guest count at a
     * point of sale. Only maxRecipes of the decoded RecipePlan is returned.
     */
    override suspend fun getRecipesMaxCountForBudgetConstraint(
        pointOfSale: String,
        budget: Int,
        guestCount: Int
    ): Int {
        val urlBuilder = URLBuilder(Client.baseUrl)

        urlBuilder.apply {
            appendPathSegments(APIEndpoint.RECIPE_MAX_PLAN.path)
            parameters.append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
            parameters.append(GUEST_PARAMETER_FILTER, guestCount.toString())
            parameters.append(BUDGET_PARAMETER, budget.toString())
            parameters.append(FILTER_ON_RECIPE_TYPE, MAIN_DISHES_TYPE)
            parameters.append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
        }

        val url: String = urlBuilder.buildString()

        val plans: RecipePlan = try {
            val response: HttpResponse = client.http.get(url)

            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        return plans.maxRecipes
    }

    /**
     * Asks the plan endpoint for mealcount main dishes within the budget, requesting only the id
     * field. It returns the recipe ids in the order toRecords yields them.
     */
    override suspend fun getRecipeForBudgetConstraint(
        pointOfSale: String,
        budget: Int,
        guestCount: Int,
        mealcount: Int
    ): List<String> {
        val urlBuilder = URLBuilder(Client.baseUrl)

        urlBuilder.apply {
            appendPathSegments(APIEndpoint.RECIPE_PLAN.path)
            parameters.append(POINT_OF_SALE_ID_PARAMETER, pointOfSale)
            parameters.append(GUEST_PARAMETER_FILTER, guestCount.toString())
            parameters.append(BUDGET_PARAMETER, budget.toString())
            parameters.append(RECIPE_COUNT_PARAMETER, mealcount.toString())
            parameters.append(Recipe.fieldParameterName, "id")
            parameters.append(FILTER_ON_RECIPE_TYPE, MAIN_DISHES_TYPE)
            parameters.append(PRIMARY_COMPLETION_PER, ONE_HUNDRED_PERCENT)
        }

        val url : String = urlBuilder.buildString()
        val result: RecordWrapper = try {
            val response: HttpResponse = client.http.get(url)
            response.body()
        } catch (e: RedirectResponseException) { // 3xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) { // 4xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) { // 5xx - responses
            LogHandler.error.invoke("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error.invoke("Error: ${e.message}")
            throw e
        }
        // Each record must be a Recipe, or the cast throws ClassCastException, and only its id is
        // kept.
        val returnValue: List<String> = result.toRecords().map { (it as Recipe).id }
        return returnValue
    }

    /**
     * Holds the query keys shared by the request methods. The bare *_FILTER_NAME values serve as
     * map keys for getRecipeNumberOfResult, which wraps them itself, while the bracketed forms
     * built from them are appended directly. Both routes produce the same query key.
     */
    internal companion object {
        private const val RECIPE_COUNT_PARAMETER = "recipes_count"
        private const val PAGE_SIZE_PARAMETER = "page[size]"
        private const val PAGE_NUMBER_PARAMETER = "page[number]"
        private const val FILTER_ID_PARAMETER = "filter[id]"
        private const val SUPPLIER_ID_PARAMETER = "supplier_id"

        private const val POINT_OF_SALE_ID_FILTER_NAME = "point_of_sale_id"
        private const val POINT_OF_SALE_ID_PARAMETER = "filter[$POINT_OF_SALE_ID_FILTER_NAME]"
        private const val PRIMARY_COMPLETION_PER_FILTER_NAME = "primary_completion_perc"
        private const val PRIMARY_COMPLETION_PER = "filter[$PRIMARY_COMPLETION_PER_FILTER_NAME]"
        private const val GUEST_PARAMETER_FILTER_NAME = "guests"
        private const val GUEST_PARAMETER_FILTER = "filter[$GUEST_PARAMETER_FILTER_NAME]"
        private const val BUDGET_PARAMETER = "budget"
        private const val SERVES_PARAMETER = "serves"

        private const val PRICEBOOK_KEY_PARAMETER = "pricebook_key"
        private const val ONLY_WITH_PICTURE_RECIPE_FILTER = "filter[exclude_no_picture]"
        private const val FILTER_ON_RECIPE_TYPE = "filter[recipe_type_id]"
        private const val MAIN_DISHES_TYPE = "main-dish"
        private const val ONE_HUNDRED_PERCENT = "100,100"
    }
}
