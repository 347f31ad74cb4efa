package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.AlterQuantityBasketEntry
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.store.basket.BasketAction

/** The older preview's entry actions, sent to the basket store as quantity differences (0 removes the entry). */
internal fun changeEntryQuantity(entry: BasketEntry, quantity: Int) = MiamDI.basketStore.pushAction(
    BasketAction.UpdateBasketEntriesDiff(listOf(AlterQuantityBasketEntry(entry.id, quantity - (entry.attributes?.quantity ?: 0))))
)

/** Puts a removed or often deleted entry back with one more unit. */
internal fun addEntry(entry: BasketEntry) = changeEntryQuantity(entry, (entry.attributes?.quantity ?: 0) + 1)
