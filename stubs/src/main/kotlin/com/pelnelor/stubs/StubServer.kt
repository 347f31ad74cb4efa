// Stand-in for the backend: a small JSON:API server on localhost:3000/api/v1/ answering the library's calls from
// its seed data (stub-seed.json) and per-user state. Start: mvn -q -pl stubs exec:java; in tests: StubServer.start(port).
package com.pelnelor.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.time.Duration.Companion.minutes

class HttpError(val status: Int, msg: String) : Exception(msg)

/** A JSON:API resource; related resources end up in the document's top-level "included". */
class Res(val type: String, val id: String, val attrs: Map<String, Any?>, val many: Map<String, List<Res>> = emptyMap(), val one: Map<String, Res?> = emptyMap())

fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> JsonPrimitive(v.toString())
}

fun doc(data: Any, links: Map<String, String>? = null): JsonObject {
    val primary = if (data is Res) listOf(data) else (data as List<*>).map { it as Res }
    val seen = primary.map { "${it.type}/${it.id}" }.toMutableSet()
    val included = mutableListOf<Res>()
    fun walk(r: Res) = (r.many.values.flatten() + r.one.values.filterNotNull()).forEach { x -> if (seen.add("${x.type}/${x.id}")) { included += x } }
    primary.forEach(::walk)
    var i = 0
    while (i < included.size) walk(included[i++])
    fun ref(x: Res) = mapOf("id" to x.id, "type" to x.type)
    fun Res.json(): JsonElement {
        val rels = many.mapValues { (_, l) -> mapOf("data" to l.map(::ref)) } + one.filterValues { it != null }.mapValues { mapOf("data" to ref(it.value!!)) }
        return j(mapOf("id" to id, "type" to type, "attributes" to attrs) + if (rels.isEmpty()) emptyMap() else mapOf("relationships" to rels))
    }
    return j(listOfNotNull("data" to if (data is Res) data.json() else JsonArray(primary.map { it.json() }),
        "included" to included.map { it.json() }, links?.let { "links" to it }).toMap()).jsonObject
}

class StubServer private constructor(port: Int, publicUrl: String?) {
    private val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val port get() = http.address.port
    private val pub = publicUrl ?: "http://localhost:${this.port}"
    val catalog = Catalog(Json.parseToJsonElement(javaClass.getResource("/stub-seed.json")!!.readText()).jsonObject)
    val state = Baskets(catalog)

    init {
        catalog.seed["likes"]?.jsonArray?.forEach { state.like(it.jsonObject["owner"]!!.jsonPrimitive.content, it.jsonObject["recipe"]!!.jsonPrimitive.content, false) }
        http.createContext("/") { handle(it) }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun media(path: String) = "$pub/media/$path.png"
    private fun money(v: Double) = String.format(java.util.Locale.ROOT, "%.2f", v)

    private fun recipeRes(r: Recipe) = Res("recipes", r.id, mapOf(
        "title" to r.title, "description" to null, "number-of-guests" to r.guests,
        "preparation-time" to r.time[0].minutes.toIsoString(), "cooking-time" to r.time[1].minutes.toIsoString(),
        "resting-time" to r.time[2].minutes.toIsoString(), "computed-cost" to catalog.computedCost(r),
        "media-url" to if (r.hasPicture) media("recipes/${r.id}") else null, "difficulty" to r.difficulty, "recipe-type-id" to r.type),
        many = mapOf(
            "ingredients" to r.ingredients.map { i -> val g = catalog.groups[i.group]!!
                Res("ingredients", i.id, mapOf("name" to g[0], "quantity" to i.qty.toString().removeSuffix(".0"), "unit" to g[1],
                    "picture-url" to media("ingredients/${i.group}"), "forced-eans" to emptyList<String>()))
            },
            "recipe-steps" to r.steps.mapIndexed { n, s -> Res("recipe-steps", "${r.id.toInt() * 100 + n + 1}", mapOf("step-number" to n + 1, "description" to s)) },
            "sponsors" to r.sponsors.mapNotNull { s -> catalog.sponsors.firstOrNull { it.str("id") == s }?.let(::sponsorRes) },
            "tags" to r.tags.mapNotNull { t -> catalog.tags.firstOrNull { it.str("id") == t }?.let(::tagRes) }))

    private fun JsonObject.str(k: String) = this[k]?.jsonPrimitive?.contentOrNull
    private fun tagRes(o: JsonObject) = Res("tags", o.str("id")!!, mapOf("name" to o.str("name"), "tag-type" to o.str("tag-type")))
    private fun sponsorRes(o: JsonObject): Res {
        val sid = o.str("id")!!
        val blocks = o["blocks"]!!.jsonArray.mapIndexed { i, b -> val t = b.jsonObject.str("type")!!
            Res("sponsor-blocks", "${sid.toInt() * 100 + i + 1}", mapOf("position" to i + 1, "content" to (b.jsonObject.str("content") ?: ""),
                "picture-url" to if ("picture" in t || "image" in t) media("blocks/$sid-${i + 1}") else null,
                "video-url" to b.jsonObject.str("video-url"), "background-color" to b.jsonObject.str("background-color")),
                one = mapOf("sponsor-block-type" to Res("sponsor-block-types", t, mapOf("name" to t))))
        }
        return Res("sponsors", sid, mapOf("name" to o.str("name"), "logo-url" to media("sponsors/$sid")), many = mapOf("sponsor-blocks" to blocks))
    }

    private fun itemRes(it: Item, pos: String, pb: String?): Res {
        val p = money(catalog.price(it, pos, pb) ?: 0.0)
        return Res("items", it.id, mapOf("name" to it.name, "brand" to it.brand, "ean" to catalog.ean(it), "ext-id" to "SKU-${it.id}",
            "image" to media("items/${it.id}"), "description" to "${it.brand} – ${it.name}", "capacity-volume" to it.cap.toString().removeSuffix(".0"),
            "capacity-unit" to catalog.groups[it.group]!![1], "unit-price" to p, "price" to p))
    }

    private fun entryRes(e: Entry) = Res("basket-entries", e.id, mapOf("name" to catalog.groups[e.group]!![0], "quantity" to e.quantity,
        "selected-item-id" to e.selected?.id?.toInt(), "recipe-ids" to e.recipeIds.map { it.toInt() }, "status" to e.status),
        many = mapOf("items" to catalog.candidates(e.group, e.basket.pos).map { itemRes(it, e.basket.pos, e.basket.pricebook) }),
        one = mapOf("selected-item" to e.selected?.let { itemRes(it, e.basket.pos, e.basket.pricebook) }))

    private fun basketRes(b: Basket) = Res("baskets", b.id, mapOf(
        "recipes-infos" to b.infos.map { mapOf("id" to it.key.toInt(), "guests" to it.value) },
        "confirmed" to (b.token != null), "total-price" to state.total(b), "token" to b.token, "pricebook-key" to b.pricebook),
        many = mapOf("basket-entries" to b.entries.map(::entryRes)))

    private fun handle(ex: HttpExchange) {
        val sid = Regex("sid=([^;\\s]+)").find(ex.requestHeaders.getFirst("Cookie") ?: "")?.groupValues?.get(1) ?: UUID.randomUUID().toString()
        ex.responseHeaders.add("Set-Cookie", "sid=$sid; Path=/; HttpOnly")
        ex.responseHeaders.add("Cache-Control", "no-store")
        val auth = ex.requestHeaders.getFirst("Authorization")?.substringAfter(' ', "")?.trim()
        val owner = if (auth.isNullOrEmpty() || auth == "null") "sid:$sid" else auth
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val raw = ex.requestURI.rawQuery ?: ""
        val q = raw.split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2).map { s -> URLDecoder.decode(s, "UTF-8") } }
            .groupBy({ it[0] }, { it.getOrElse(1) { "" } })
        val body = ex.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() }
        val (status, out) = try {
            synchronized(state) {
                when {
                    path.firstOrNull() == "media" -> { png(ex, path.joinToString("/")); return }
                    path == listOf("api", "event") -> 202 to JsonObject(emptyMap())
                    path.take(2) == listOf("api", "v1") -> route(ex.requestMethod, path.drop(2), q, raw, body, owner)
                    else -> throw HttpError(404, "Not found")
                }
            }
        } catch (e: HttpError) {
            e.status to j(mapOf("errors" to listOf(mapOf("status" to "${e.status}", "title" to e.message))))
        } catch (e: Exception) {
            500 to j(mapOf("errors" to listOf(mapOf("status" to "500", "title" to e.toString()))))
        }
        ex.responseHeaders.add("Content-Type", "application/vnd.api+json; charset=utf-8")
        if (out == null) { ex.sendResponseHeaders(status, -1); ex.close(); return }
        val bytes = out.toString().toByteArray()
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A tiny solid-colour placeholder image for every media URL. */
    private fun png(ex: HttpExchange, path: String) {
        val img = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) img.setRGB(x, y, path.hashCode() and 0xFFFFFF)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(m: String, p: List<String>, q: Map<String, List<String>>, raw: String, body: JsonElement?, owner: String): Pair<Int, JsonElement?> {
        fun at(method: String, pattern: String): List<String>? {
            val ps = pattern.split('/')
            if (m != method || ps.size != p.size && !pattern.endsWith("**")) return null
            if (ps.last() == "**" && p.size < ps.size) return null
            val caps = mutableListOf<String>()
            for ((i, s) in ps.withIndex()) when (s) {
                "*" -> caps += p[i]
                "**" -> { caps += p.drop(i).joinToString("/"); break }
                else -> if (s != p[i]) return null
            }
            return caps
        }
        fun one(k: String) = q[k]?.firstOrNull()
        fun need(k: String) = one(k) ?: throw HttpError(400, "missing $k")
        val filters = q.filterKeys { it.startsWith("filter[") }.mapKeys { it.key.removePrefix("filter[").removeSuffix("]") }.mapValues { it.value.first() }
        val attrs = body?.jsonObject?.get("data")?.takeIf { it is JsonObject }?.jsonObject?.get("attributes")?.jsonObject
        fun attr(k: String) = attrs?.get(k)?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
        fun ok(x: Any) = 200 to doc(x)
        fun basket(id: String) = state.baskets.firstOrNull { it.id == id } ?: throw HttpError(404, "no basket $id")
        fun recipe(id: String) = catalog.recipes[id] ?: throw HttpError(404, "no recipe $id")
        fun paged(all: List<Res>): Pair<Int, JsonElement> {
            val size = one("page[size]")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val last = maxOf(1, (all.size + size - 1) / size)
            val n = one("page[number]")?.toIntOrNull()?.coerceIn(1, maxOf(1, last + 1)) ?: 1
            val rest = raw.split('&').filter { it.isNotEmpty() && !URLDecoder.decode(it, "UTF-8").startsWith("page[") }
            fun link(k: Int) = "$pub/api/v1/${p.joinToString("/")}?" + (rest + "page%5Bnumber%5D=$k" + "page%5Bsize%5D=$size").joinToString("&")
            val links = mapOf("self" to link(n), "first" to link(1), "last" to link(last)) +
                (if (n < last) mapOf("next" to link(n + 1)) else emptyMap()) + (if (n > 1) mapOf("prev" to link(n - 1)) else emptyMap())
            return 200 to doc(all.drop((n - 1) * size).take(size), links)
        }
        val pos = one("point_of_sale_id") ?: filters["point_of_sale_id"]

        at("GET", "recipes/plan_max_recipes")?.let {
            val k = catalog.planMax(pos ?: catalog.firstStore, filters["guests"]?.toIntOrNull() ?: 4, need("budget").toDouble())
            return 200 to j(mapOf("max_recipes" to k, "maxRecipes" to k, "max-recipes" to k))
        }
        at("GET", "recipes/plan")?.let {
            val rot = state.rotations.merge(owner, 1, Int::plus)!! - 1
            return ok(catalog.plan(pos ?: catalog.firstStore, filters["guests"]?.toIntOrNull() ?: 4, need("budget").toDouble(),
                one("recipes_count")?.toIntOrNull() ?: 1, rot).map(::recipeRes))
        }
        at("POST", "recipes/suggestions")?.let {
            val o = body as? JsonObject
            val ids = listOf("shelf_ingredients_ids", "shelfIngredientsIds", "current_ingredients_ids").firstNotNullOfOrNull { o?.get(it) as? JsonArray }
            return ok(catalog.suggestions(ids.orEmpty().map { it.jsonPrimitive.content }, pos, one("page[size]")?.toIntOrNull() ?: 1).map(::recipeRes))
        }
        at("GET", "recipes/*/pricing")?.let { (id) ->
            val r = recipe(id)
            val serves = one("serves")?.toIntOrNull() ?: r.guests
            val price = catalog.recipePrice(r, pos ?: catalog.firstStore, serves, one("pricebook_key"))
            val per = round2(price / serves)
            return 200 to j(mapOf("price" to price, "serves" to serves, "price_per_serve" to per, "pricePerServe" to per, "price-per-serve" to per))
        }
        at("GET", "recipes/*")?.let { (id) -> return ok(recipeRes(recipe(id))) }
        at("GET", "recipes")?.let {
            val liked = state.likesOf(owner).filter { !it.isPast }.map { it.recipeId }.toSet()
            val inBasket = state.baskets.filter { it.owner == owner && it.status == "open" && (pos == null || it.pos == pos) }.flatMap { it.infos.keys }.toSet()
            return paged(catalog.filter(filters, one("sort"), liked, inBasket).map(::recipeRes))
        }

        fun likeRes(l: Like) = Res("recipe-likes", l.id, mapOf("recipe-id" to l.recipeId.toInt(), "is-past" to l.isPast))
        at("GET", "recipe-likes")?.let {
            val ids = filters["recipe_id"]?.split(',')
            val past = filters["is_past"]?.split(',')?.map { it.trim() == "true" }
            return ok(state.likesOf(owner).filter { (ids == null || it.recipeId in ids) && (past == null || it.isPast in past) }.map(::likeRes))
        }
        at("POST", "recipe-likes")?.let { return ok(likeRes(state.like(owner, attr("recipe-id") ?: throw HttpError(422, "recipe-id"), attr("is-past") == "true"))) }
        at("PATCH", "recipe-likes/*")?.let { (id) ->
            val l = state.likesOf(owner).firstOrNull { it.id == id } ?: throw HttpError(404, "no like $id")
            l.isPast = attr("is-past") == "true"
            return ok(likeRes(l))
        }

        at("GET", "baskets/current")?.let { return ok(basketRes(state.current(owner, pos ?: need("point_of_sale_id")))) }
        at("GET", "baskets/reset")?.let { return ok(basketRes(state.reset(owner, pos ?: need("point_of_sale_id")))) }
        at("PATCH", "baskets/current/basket-entries/from-ingredient")?.let {
            val b = state.current(owner, pos ?: catalog.firstStore)
            state.fromIngredient(b, need("ingredient_id"))
            return ok(basketRes(b))
        }
        at("GET", "baskets/*/basket-entries/from-ingredient")?.let { (id) ->
            return ok(entryRes(state.fromIngredient(basket(id), need("ingredient_id")) ?: throw HttpError(404, "no ingredient")))
        }
        at("PATCH", "baskets/*/basket-entries/*/add-ingredient")?.let { (id) ->
            val e = state.addIngredient(basket(id), need("ingredient_id"), one("selected_item_id"), one("guests")?.toIntOrNull() ?: 4)
            return ok(entryRes(e ?: throw HttpError(404, "no ingredient")))
        }
        at("PATCH", "baskets/*/basket-entries/*/remove-ingredient")?.let { (id) ->
            return ok(entryRes(state.removeIngredient(basket(id), need("ingredient_id")) ?: throw HttpError(404, "no ingredient")))
        }
        at("PATCH", "baskets/*/recipes_guests")?.let { (id) ->
            val b = basket(id)
            state.updateGuests(b, need("guests").toInt(), q["recipe_ids[]"].orEmpty())
            return ok(basketRes(b))
        }
        at("POST", "baskets/*/recipes")?.let { (id) ->
            val b = basket(id)
            val add = (body?.jsonObject?.get("data") as? JsonArray).orEmpty().map { it.jsonObject }
                .map { it["recipe_id"]!!.jsonPrimitive.content to (it["guests"]?.jsonPrimitive?.content?.toIntOrNull() ?: 4) }
            state.addRecipes(b, add, one("light_mode") == "true")
            return ok(basketRes(b))
        }
        at("DELETE", "baskets/*/recipes")?.let { (id) ->
            val b = basket(id)
            state.removeRecipes(b, q["recipe_ids[]"].orEmpty())
            return ok(basketRes(b))
        }
        at("PATCH", "baskets/*")?.let { (id) ->
            val b = basket(id)
            state.patchBasket(b, attr("pricebook-key") ?: attr("bundle-name"), attr("confirmed")?.toBoolean())
            return ok(basketRes(b))
        }
        at("PATCH", "basket-entries/*")?.let { (id) ->
            val e = state.entry(owner, id) ?: state.baskets.flatMap { it.entries }.firstOrNull { it.id == id } ?: throw HttpError(404, "no entry $id")
            val rel = body?.jsonObject?.get("data")?.jsonObject?.get("relationships")?.jsonObject?.get("selected-item")
            val relId = (rel as? JsonObject)?.get("data")?.let { it as? JsonObject }?.get("id")?.jsonPrimitive?.content
            state.patchEntry(e, attr("status"), attr("quantity")?.toDoubleOrNull()?.toInt(), attr("selected-item-id") ?: relId)
            return ok(entryRes(e))
        }

        at("GET", "items/search")?.let {
            val ing = catalog.ingredients[need("ingredient_id")] ?: throw HttpError(404, "no ingredient")
            val store = pos ?: catalog.firstStore
            val name = one("name").orEmpty()
            return ok(catalog.candidates(ing.group, store).filter { it.name.contains(name, true) || it.brand.contains(name, true) }.map { itemRes(it, store, null) })
        }
        at("GET", "items/*/price")?.let { (id) ->
            val item = catalog.items[id] ?: throw HttpError(404, "no item $id")
            return 200 to j(mapOf("price" to (catalog.price(item, pos ?: catalog.firstStore, one("pricebook_key")) ?: 0.0)))
        }

        at("GET", "packages")?.let {
            val noPic = filters["recipes.exclude_no_picture"] == "true"
            val supplier = filters["category_for"]
            return ok(catalog.packages.filter { supplier == null || supplier == catalog.supplier.str("id") }.map { o ->
                Res("packages", o.str("id")!!, mapOf("title" to o.str("title"), "settings" to mapOf("subtitle" to o.str("subtitle")),
                    "catalog-position" to o["position"]), many = mapOf("recipes" to o["recipes"]!!.jsonArray.map { recipe(it.jsonPrimitive.content) }
                    .filter { !noPic || it.hasPicture }.map(::recipeRes)))
            })
        }
        at("GET", "point-of-sales")?.let {
            return ok(catalog.stores.filter { s -> (filters["ext-id"]?.let { it == s.str("ext-id") } ?: true) &&
                (filters["supplier-id"]?.let { it == catalog.supplier.str("id") } ?: true) }
                .map { Res("point-of-sales", it.str("id")!!, mapOf("name" to it.str("name"), "ext-id" to it.str("ext-id"), "supplier-id" to catalog.supplier.str("id")?.toInt())) })
        }
        at("POST", "suppliers/*/webhooks/basket_updated")?.let { (id) ->
            state.webhooks += j(mapOf("supplier" to id, "owner" to owner, "body" to body)).toString()
            return 204 to null
        }
        at("GET", "suppliers/*")?.let { (id) ->
            if (id != catalog.supplier.str("id")) throw HttpError(404, "no supplier $id")
            return ok(Res("suppliers", id, catalog.supplier - "id"))
        }
        at("GET", "sponsors/*")?.let { (id) -> return ok(sponsorRes(catalog.sponsors.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "no sponsor $id"))) }
        at("GET", "sponsor-blocks")?.let {
            return ok(catalog.sponsors.filter { s -> filters["sponsor-id"]?.let { it == s.str("id") } ?: true }.flatMap { sponsorRes(it).many["sponsor-blocks"]!! })
        }
        at("GET", "tags/autocomplete/**")?.let { (text) -> return ok(catalog.tags.filter { it.str("name")!!.startsWith(text, true) }.map(::tagRes)) }
        at("GET", "tags/*")?.let { (id) -> return ok(tagRes(catalog.tags.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "no tag $id"))) }
        at("GET", "tags")?.let {
            return ok(catalog.tags.filter { t -> filters.all { (k, v) -> (t.str(k) ?: t.str(k.replace('_', '-')))?.let { it in v.split(',') } ?: true } }.map(::tagRes))
        }

        fun listRes(l: GroceriesList) = Res("groceries-lists", l.id, mapOf("recipes-infos" to l.infos.map { mapOf("id" to it.key.toInt(), "guests" to it.value) }))
        at("GET", "groceries-lists/current")?.let { return ok(listRes(state.groceries(owner, false))) }
        at("GET", "groceries-lists/reset")?.let { return ok(listRes(state.groceries(owner, true))) }
        at("PATCH", "groceries-lists/*")?.let { (id) ->
            val l = state.lists.firstOrNull { it.id == id } ?: throw HttpError(404, "no list $id")
            (attrs?.get("recipes-infos") as? JsonArray)?.let { a ->
                l.infos.clear(); a.forEach { l.infos[it.jsonObject["id"]!!.jsonPrimitive.content] = it.jsonObject["guests"]!!.jsonPrimitive.int }
            }
            return ok(listRes(l))
        }
        at("GET", "groceries-lists/*/baskets")?.let { (id) ->
            val l = state.lists.firstOrNull { it.id == id } ?: throw HttpError(404, "no list $id")
            return ok(listOf(basketRes(state.syncFromList(l, pos ?: catalog.firstStore))))
        }
        at("GET", "_debug/webhooks")?.let { return 200 to JsonArray(state.webhooks.map { Json.parseToJsonElement(it) }) }
        throw HttpError(404, "no route $m ${p.joinToString("/")}")
    }

    companion object {
        @JvmStatic
        fun start(port: Int = 3000, publicUrl: String? = null) = StubServer(port, publicUrl)

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("PORT")?.toIntOrNull() ?: 3000
            val s = start(port, System.getProperty("stubs.publicUrl") ?: System.getenv("STUB_PUBLIC_URL"))
            println("Stand-in backend listening on http://localhost:${s.port}/api/v1/ (Ctrl-C stops it)")
        }
    }
}
