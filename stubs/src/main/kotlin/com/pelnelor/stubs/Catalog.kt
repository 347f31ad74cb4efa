// Stand-in for the backend: the read-only catalog of the stub server (seed data, prices, recipe filters, plans).
package com.pelnelor.stubs

import kotlinx.serialization.json.*
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToLong

class Item(val id: String, val group: String, val name: String, val brand: String, val cap: Double, val prices: Map<String, List<Double>>)
class Ingredient(val id: String, val recipeId: String, val group: String, val qty: Double)
class Recipe(
    val id: String, val title: String, val type: String, val guests: Int, val time: List<Int>, val difficulty: Int,
    val tags: List<String>, val sponsors: List<String>, val hasPicture: Boolean, val steps: List<String>,
) {
    val ingredients = mutableListOf<Ingredient>()
    val totalTime get() = time.sum()
}

fun round2(v: Double) = (v * 100).roundToLong() / 100.0

class Catalog(val seed: JsonObject) {
    private fun JsonElement.s(k: String) = jsonObject[k]?.jsonPrimitive?.contentOrNull
    private fun JsonElement.list(k: String) = jsonObject[k]?.jsonArray ?: JsonArray(emptyList())

    val supplier = seed["supplier"]!!.jsonObject
    val stores = seed.list("stores").map { it.jsonObject }
    val pricebooks = seed.list("pricebooks").map { it.jsonPrimitive.content }
    val groups = seed["groups"]!!.jsonObject.mapValues { (_, v) -> v.jsonArray.map { it.jsonPrimitive.content } }
    val items = seed.list("items").map { o ->
        Item(o.s("id")!!, o.s("group")!!, o.s("name")!!, o.s("brand")!!, o.jsonObject["cap"]!!.jsonPrimitive.double,
            o.jsonObject["prices"]!!.jsonObject.mapValues { (_, v) -> v.jsonArray.map { it.jsonPrimitive.double } })
    }.associateBy { it.id }
    val recipes = seed.list("recipes").map { o ->
        Recipe(o.s("id")!!, o.s("title")!!, o.s("type")!!, o.jsonObject["guests"]!!.jsonPrimitive.int,
            o.list("time").map { it.jsonPrimitive.int }, o.jsonObject["difficulty"]!!.jsonPrimitive.int,
            o.list("tags").map { it.jsonPrimitive.content }, o.list("sponsors").map { it.jsonPrimitive.content },
            o.s("noPicture") != "true", o.list("steps").map { it.jsonPrimitive.content }).apply {
            o.list("ingredients").forEachIndexed { i, a ->
                ingredients += Ingredient("${id.toInt() * 100 + i + 1}", id, a.jsonArray[0].jsonPrimitive.content, a.jsonArray[1].jsonPrimitive.double)
            }
        }
    }.associateBy { it.id }
    val ingredients = recipes.values.flatMap { it.ingredients }.associateBy { it.id }
    val packages = seed.list("packages").map { it.jsonObject }.sortedBy { it["position"]!!.jsonPrimitive.int }
    val tags = seed.list("tags").map { it.jsonObject }
    val sponsors = seed.list("sponsors").map { it.jsonObject }
    val firstStore get() = stores.first()["id"]!!.jsonPrimitive.content

    /** The price of an item at a store in a price book (DEFAULT when unknown); null when not sold there. */
    fun price(item: Item, pos: String, pricebook: String?): Double? {
        val row = item.prices[pos] ?: return null
        return row.getOrNull(pricebooks.indexOf(pricebook ?: "DEFAULT").coerceAtLeast(0)) ?: row[0]
    }

    fun units(item: Item, amount: Double) = max(1, ceil(amount / item.cap - 1e-9).toInt())
    fun needed(ing: Ingredient, guests: Int) = ing.qty * guests / recipes[ing.recipeId]!!.guests

    /** Items of a group sold at the store: the default (first in the seed) first, then by price. */
    fun candidates(group: String, pos: String): List<Item> {
        val all = items.values.filter { it.group == group }
        val default = all.firstOrNull()
        return all.filter { price(it, pos, null) != null }.sortedWith(compareBy({ it != default }, { price(it, pos, null) }))
    }

    /** The item a new basket entry selects: the default when sold, else the cheapest for the amount. */
    fun best(group: String, pos: String, amount: Double, pricebook: String? = null): Item? {
        val c = candidates(group, pos)
        val default = items.values.first { it.group == group }
        return if (default in c) default else c.minByOrNull { units(it, amount) * price(it, pos, pricebook)!! }
    }

    fun available(r: Recipe, pos: String) = r.ingredients.all { candidates(it.group, pos).isNotEmpty() }

    /** Σ over the ingredients of units × price of the item a basket would select; unsold ones count 0. */
    fun recipePrice(r: Recipe, pos: String, guests: Int = r.guests, pricebook: String? = null) = round2(r.ingredients.sumOf { ing ->
        val amount = needed(ing, guests)
        best(ing.group, pos, amount, pricebook)?.let { units(it, amount) * price(it, pos, pricebook)!! } ?: 0.0
    })

    fun computedCost(r: Recipe) = recipePrice(r, firstStore)

    /** Recipes matching the client's filter[...] map, sorted as asked. */
    fun filter(f: Map<String, String>, sort: String?, liked: Set<String>, inBasket: Set<String>): List<Recipe> {
        val pos = f["point_of_sale_id"]
        val guests = f["guests"]?.toIntOrNull() ?: 4
        val pkg = f["packages"]?.let { p -> packages.firstOrNull { it["id"]!!.jsonPrimitive.content == p } }
            ?.get("recipes")?.jsonArray?.map { it.jsonPrimitive.content }
        fun csv(k: String) = f[k]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        fun range(v: Double, spec: String): Boolean = spec.split(',').chunked(2).all { c ->
            val n = c[0].toDoubleOrNull() ?: return@all true
            when (c.getOrNull(1)) { "gt" -> v > n; "gte" -> v >= n; "lt" -> v < n; "lte" -> v <= n; "eq" -> v == n; else -> true }
        }
        var list = recipes.values.filter { r ->
            (csv("id")?.contains(r.id) ?: true) &&
                (f["exclude_no_picture"] != "true" || r.hasPicture) &&
                (f["search"]?.let { s -> r.title.contains(s, true) || r.ingredients.any { groups[it.group]!![0].contains(s, true) } } ?: true) &&
                (f["difficulty"]?.substringBefore(',')?.split('-')?.mapNotNull { it.trim().toIntOrNull() }?.contains(r.difficulty) ?: true) &&
                (f["computed_cost"]?.let { range(computedCost(r), it) } ?: true) &&
                (f["total-time"]?.takeWhile { it.isDigit() }?.toIntOrNull()?.let { r.totalTime <= it } ?: true) &&
                (pkg?.contains(r.id) ?: (f["packages"] == null)) &&
                (f["liked"] != "true" || r.id in liked) &&
                (csv("include-tags")?.all { it in r.tags } ?: true) &&
                (csv("exclude-tags")?.none { it in r.tags } ?: true) &&
                (f["recipe_type_id"]?.let { it == r.type } ?: true) &&
                (f["in_basket"] != "false" || r.id !in inBasket) &&
                (pos == null || available(r, pos)) &&
                (f["price"]?.let { p -> val (a, b) = p.split(',').map { it.toDoubleOrNull() } + listOf(null, null)
                    val v = recipePrice(r, pos ?: firstStore, guests); (a == null || v >= a) && (b == null || v <= b) } ?: true)
        }
        list = when (sort?.removePrefix("-")) {
            "position" -> if (pkg != null) list.sortedBy { pkg.indexOf(it.id) } else list.sortedBy { it.id.toInt() }
            "computed-cost" -> list.sortedBy { computedCost(it) }
            "price" -> list.sortedBy { recipePrice(it, pos ?: firstStore, guests) }
            else -> list.sortedBy { it.id.toInt() }
        }
        return if (sort?.startsWith("-") == true) list.reversed() else list
    }

    /** Main dishes available at the store, with their price for the guests, cheapest first. */
    private fun mains(pos: String, guests: Int) = recipes.values.filter { it.type == "main-dish" && it.hasPicture && available(it, pos) }
        .map { it to recipePrice(it, pos, guests) }.sortedBy { it.second }

    /** The largest k such that the k cheapest main dishes fit in the budget. */
    fun planMax(pos: String, guests: Int, budget: Double): Int {
        var sum = 0.0
        return mains(pos, guests).takeWhile { sum += it.second; sum <= budget + 1e-9 }.size
    }

    /** Up to n distinct main dishes whose prices sum within the budget; rotation varies the choice. */
    fun plan(pos: String, guests: Int, budget: Double, n: Int, rotation: Int): List<Recipe> {
        val pool = mains(pos, guests)
        val k = minOf(n, planMax(pos, guests, budget))
        val picked = mutableListOf<Pair<Recipe, Double>>()
        for (i in pool.indices) {
            if (picked.size >= k) break
            val c = pool[(i + rotation) % pool.size]
            val rest = pool.filter { it !in picked && it != c }.take(k - picked.size - 1).sumOf { it.second }
            if (picked.sumOf { it.second } + c.second + rest <= budget + 1e-9) picked += c
        }
        return picked.map { it.first }
    }

    /** Available recipes ranked by how many of the given ids (groups, item ids, ext-ids or eans) they use. */
    fun suggestions(ids: List<String>, pos: String?, size: Int): List<Recipe> {
        val wanted = ids.mapNotNull { id -> if (id in groups) id else items.values.firstOrNull { id in listOf(it.id, "SKU-${it.id}", ean(it)) }?.group }.toSet()
        return recipes.values.filter { it.hasPicture && (pos == null || available(it, pos)) }
            .sortedByDescending { r -> r.ingredients.count { it.group in wanted } }.take(max(1, size))
    }

    fun ean(item: Item) = "3760000000" + item.id.padStart(3, '0')
}
