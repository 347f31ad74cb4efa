/*
 * Runs the recipe and basket repositories over their real data sources and Client against a JDK
 * HttpServer on a free local port. Each request is recorded as a Call holding its method, path,
 * decoded query pairs in order, and body. The handler picks its reply by path: recipe 42 for
 * /api/v1/recipes/42, a list holding it for /api/v1/recipes, and basket 7 holding recipe 42 for
 * any other path. Before each test, the environment's private URL field is set by reflection to
 * point at this server. The tests compare the exact calls, so both query order and body text
 * matter.
 */
package com.pelnelor.core.data

import com.pelnelor.core.data.datasource.BasketDataSourceImp
import com.pelnelor.core.data.datasource.Client
import com.pelnelor.core.data.datasource.RecipeDataSourceImp
import com.pelnelor.core.data.repository.basket.BasketRepositoryImp
import com.pelnelor.core.data.repository.recipe.RecipeRepositoryImp
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Basket
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipeInfos
import com.pelnelor.core.store.Environment
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.UserStoreImpl
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories over their data sources and Client, against a local JSON:API server. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Query is a list rather than a map, so parameter order and repeated keys are part of the
     * equality check.
     */
    private data class Call(val method: String, val path: String, val query: List<Pair<String, String>>, val body: String)

    private val calls = mutableListOf<Call>()
    /**
     * Port 0 lets the system choose a free port, which is read back later from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val recipe = """{"id":"42","type":"recipes","attributes":{"title":"Tart","media-url":"http://img/42.png"}}"""

    @Before
    fun start() {
        server.createContext("/") { ex ->
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
                val (k, v) = it.split('=', limit = 2); URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            // The body is read before replying; for a GET it is recorded as an empty string.
            calls += Call(ex.requestMethod, ex.requestURI.path, query, ex.requestBody.readBytes().decodeToString())
            val reply = when (ex.requestURI.path) {
                "/api/v1/recipes/42" -> """{"data":$recipe}"""
                "/api/v1/recipes" -> """{"data":[$recipe]}"""
                else -> """{"data":{"id":"7","type":"baskets","attributes":{"recipes-infos":[{"id":42,"guests":4}],"total-price":12.5}}}"""
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/vnd.api+json")
            ex.responseHeaders.add("Set-Cookie", "sid=abc; Path=/")
            // The length is the byte count of the encoded reply, not the string length.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        // The environment maps keys to URLs; the test points its URL at this server's free port.
        Environment::class.java.getDeclaredField("environmentURl").apply { isAccessible = true }
            .set(MiamDI.environment, "http://127.0.0.1:${server.address.port}/api/v1/")
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Lazy, so the Client is first built inside a test, after start has run.
     */
    private val client by lazy { Client(UserStoreImpl(), PointOfSaleStore()) }

    @Test
    fun recipeIsFetchedById() = runBlocking {
        val fetched = RecipeRepositoryImp(RecipeDataSourceImp(client)).getRecipeById("42")
        assertEquals("Tart", fetched.attributes?.title)
        // One GET carrying fields, the picture filter and the ingredients include, in exactly that
        // order.
        assertEquals(
            listOf(Call("GET", "/api/v1/recipes/42", listOf(
                Recipe.fieldParameterName to Recipe.fields(), "filter[exclude_no_picture]" to "true", "include" to "ingredients"
            ), "")),
            calls
        )
    }

    @Test
    fun basketRecipesAreAddedThenTheMissingOnesFetched() = runBlocking {
        val repository = BasketRepositoryImp(BasketDataSourceImp(client), RecipeDataSourceImp(client))
        val basket = repository.addRecipesToBasket("7", listOf(RecipeInfos(42, 4)), withoutIngredients = false)!!
        assertEquals(listOf("42"), basket.recipes.map { it.id })
        assertEquals("Tart", basket.recipes.single().attributes?.title)
        // Destructuring takes the first two calls, and the size check at the end ensures there are
        // no more.
        val (add, fetch) = calls
        assertEquals(Call("POST", "/api/v1/baskets/7/recipes", listOf(
            Basket.fieldParameterName to Basket.fields(), "light_mode" to "false", "include" to Basket.includedRelationships
        ), """{ "data": [{ "recipe_id":"42", "guests":"4"}] }"""), add)
        // The follow-up fetch asks for recipe 42 through filter[id]; its include joins ingredients
        // with Recipe.defaultIncluded and drops duplicates.
        assertEquals(Call("GET", "/api/v1/recipes", listOf(
            "page[size]" to "20", "filter[id]" to "42", Recipe.fieldParameterName to Recipe.fields(),
            "filter[exclude_no_picture]" to "true", "include" to (listOf("ingredients") + Recipe.defaultIncluded).distinct().joinToString(",")
        ), ""), fetch)
        assertEquals(2, calls.size)
    }
}
