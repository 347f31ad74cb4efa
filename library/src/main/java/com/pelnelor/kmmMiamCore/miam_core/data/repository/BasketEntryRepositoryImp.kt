/*
 * Sends basket entry updates to the data source with needPatch cleared, and returns the entry the
 * data source gives back.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.kmmMiamCore.miam_core.data.datasource.BasketEntryDataSource
import com.pelnelor.core.model.BasketEntry

class BasketEntryRepositoryImp(private val basketEntryDataSource: BasketEntryDataSource) : BasketEntryRepository {

    override suspend fun updateBasketEntry(basketEntry: BasketEntry): BasketEntry {
        // The flag is cleared on the result of copy() rather than on the argument itself.
        val newBasketEntry = basketEntry.copy()
        newBasketEntry.needPatch = false
        return basketEntryDataSource.updateBasketEntry(newBasketEntry)
    }

}
