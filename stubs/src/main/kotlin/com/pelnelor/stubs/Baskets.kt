// Stand-in for the backend: the per-user state of the stub server (baskets, entries, likes, groceries lists, webhook log).
package com.pelnelor.stubs

import java.util.UUID

class Entry(val id: String, val basket: Basket, val group: String, var selected: Item?, var status: String) {
    val ingredientIds = linkedSetOf<String>()
    val recipeIds = linkedSetOf<String>()
    var quantity = 0
}

class Basket(val id: String, val owner: String, val pos: String) {
    var status = "open"
    val infos = linkedMapOf<String, Int>()
    var pricebook: String? = null
    var token: String? = null
    val entries = mutableListOf<Entry>()
}

class Like(val id: String, val owner: String, val recipeId: String, var isPast: Boolean)
class GroceriesList(val id: String, val owner: String) { val infos = linkedMapOf<String, Int>() }

class Baskets(val cat: Catalog) {
    private var nextId = 1
    private fun newId() = "${nextId++}"
    val baskets = mutableListOf<Basket>()
    private val pending = mutableMapOf<String, Entry>()
    val likes = mutableListOf<Like>()
    val lists = mutableListOf<GroceriesList>()
    val webhooks = mutableListOf<String>()
    val rotations = mutableMapOf<String, Int>()

    fun current(owner: String, pos: String) =
        baskets.lastOrNull { it.owner == owner && it.pos == pos && it.status in setOf("open", "confirmed") }
            ?: Basket(newId(), owner, pos).also { baskets += it }

    /** Discards the open basket (a confirmed one is kept as closed) and starts a new empty one. */
    fun reset(owner: String, pos: String): Basket {
        current(owner, pos).let { it.status = if (it.status == "confirmed") "closed" else "discarded" }
        return current(owner, pos)
    }

    fun basket(owner: String, id: String) = baskets.firstOrNull { it.id == id && it.owner == owner }
    fun entry(owner: String, id: String) =
        baskets.filter { it.owner == owner }.flatMap { it.entries }.firstOrNull { it.id == id } ?: pending[id]?.takeIf { it.basket.owner == owner }

    fun total(b: Basket) = round2(b.entries.filter { it.status == "active" }.sumOf { e ->
        e.selected?.let { e.quantity * (cat.price(it, b.pos, b.pricebook) ?: 0.0) } ?: 0.0
    })

    /** quantity = units of the selected item for the amount all of the entry's recipes need at their guests. */
    fun recompute(e: Entry) {
        val amount = e.ingredientIds.map { cat.ingredients[it]!! }.filter { it.recipeId in e.basket.infos }
            .sumOf { cat.needed(it, e.basket.infos[it.recipeId]!!) }
        e.quantity = e.selected?.let { cat.units(it, amount) } ?: 0
    }

    fun addRecipes(b: Basket, add: List<Pair<String, Int>>, lightMode: Boolean) {
        for ((rid, guests) in add) {
            val r = cat.recipes[rid] ?: continue
            b.infos[rid] = guests
            for (ing in r.ingredients) {
                val e = b.entries.firstOrNull { it.group == ing.group }
                    ?: Entry(newId(), b, ing.group, cat.best(ing.group, b.pos, cat.needed(ing, guests), b.pricebook), if (lightMode) "initial" else "active").also { b.entries += it }
                if (!lightMode) e.status = "active"
                e.ingredientIds += ing.id
                e.recipeIds += rid
                recompute(e)
            }
        }
    }

    fun removeRecipes(b: Basket, ids: Collection<String>) {
        ids.forEach { b.infos.remove(it) }
        for (e in b.entries.toList()) {
            if (!e.recipeIds.removeAll(ids.toSet())) continue
            e.ingredientIds.removeAll { cat.ingredients[it]!!.recipeId in ids }
            if (e.recipeIds.isEmpty()) b.entries.remove(e) else recompute(e)
        }
    }

    fun updateGuests(b: Basket, guests: Int, ids: List<String>) {
        ids.filter { it in b.infos }.forEach { b.infos[it] = guests }
        b.entries.filter { e -> e.recipeIds.any { it in ids } }.forEach { recompute(it) }
    }

    /** The basket's entry for an ingredient, or a kept pending entry when its recipe is not in the basket. */
    fun fromIngredient(b: Basket, ingredientId: String): Entry? {
        b.entries.firstOrNull { ingredientId in it.ingredientIds }?.let { return it }
        pending.values.firstOrNull { it.basket == b && ingredientId in it.ingredientIds }?.let { return it }
        val ing = cat.ingredients[ingredientId] ?: return null
        val amount = cat.needed(ing, cat.recipes[ing.recipeId]!!.guests)
        return Entry(newId(), b, ing.group, cat.best(ing.group, b.pos, amount, b.pricebook), "initial").also {
            it.ingredientIds += ingredientId
            it.quantity = it.selected?.let { s -> cat.units(s, amount) } ?: 0
            pending[it.id] = it
        }
    }

    fun addIngredient(b: Basket, ingredientId: String, selectedItemId: String?, guests: Int): Entry? {
        val ing = cat.ingredients[ingredientId] ?: return null
        if (ing.recipeId !in b.infos) addRecipes(b, listOf(ing.recipeId to guests), true)
        pending.values.removeAll { it.basket == b && ingredientId in it.ingredientIds }
        val e = b.entries.first { ingredientId in it.ingredientIds }
        cat.items[selectedItemId]?.takeIf { it in cat.candidates(e.group, b.pos) }?.let { e.selected = it }
        e.status = "active"
        recompute(e)
        return e
    }

    fun removeIngredient(b: Basket, ingredientId: String): Entry? =
        (b.entries.firstOrNull { ingredientId in it.ingredientIds } ?: fromIngredient(b, ingredientId))
            ?.also { it.status = if (it.basket.entries.contains(it)) "ignored" else "deleted" }

    /** Applies a PATCHed entry: status, quantity (0 deletes) and the selected item. */
    fun patchEntry(e: Entry, status: String?, quantity: Int?, selectedItemId: String?) {
        cat.items[selectedItemId]?.takeIf { it in cat.candidates(e.group, e.basket.pos) }?.let { e.selected = it }
        status?.let { e.status = it }
        quantity?.takeIf { it >= 0 }?.let { e.quantity = it; if (it == 0) e.status = "deleted" }
    }

    /** Applies a PATCHed basket: the price book, and the first confirmation, which sets a token. */
    fun patchBasket(b: Basket, pricebook: String?, confirmed: Boolean?) {
        pricebook?.let { b.pricebook = it }
        if (confirmed == true && b.token == null) { b.token = UUID.randomUUID().toString(); b.status = "confirmed" }
    }

    fun likesOf(owner: String) = likes.filter { it.owner == owner }
    fun like(owner: String, recipeId: String, isPast: Boolean) =
        (likes.firstOrNull { it.owner == owner && it.recipeId == recipeId } ?: Like(newId(), owner, recipeId, isPast).also { likes += it })
            .also { it.isPast = isPast }

    fun groceries(owner: String, fresh: Boolean) =
        lists.lastOrNull { it.owner == owner && !fresh } ?: GroceriesList(newId(), owner).also { lists += it }

    /** The basket of the store made to hold exactly the list's recipes and guests. */
    fun syncFromList(l: GroceriesList, pos: String): Basket {
        val b = current(l.owner, pos)
        removeRecipes(b, b.infos.keys.filter { it !in l.infos })
        addRecipes(b, l.infos.filter { it.key !in b.infos }.map { it.key to it.value }, false)
        l.infos.forEach { (id, g) -> if (b.infos[id] != g) updateGuests(b, g, listOf(id)) }
        return b
    }
}
