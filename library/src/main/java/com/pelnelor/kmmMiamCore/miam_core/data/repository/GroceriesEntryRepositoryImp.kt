/*
 * Clears needPatch on a groceries entry and passes it to the data source for update, returning the
 * entry the data source returns.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.repository

import com.pelnelor.kmmMiamCore.miam_core.data.datasource.GroceriesEntryDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntry

class GroceriesEntryRepositoryImp(private val grocerieEntryDataSource: GroceriesEntryDataSource) : GroceriesEntryRepository {
    override suspend fun updateGrocerieEntry(ge: GroceriesEntry) : GroceriesEntry {
        // The flag is cleared on the caller's own object, so it stays false there even if the
        // update call throws.
        ge.needPatch = false
        return grocerieEntryDataSource.updateGroceriesEntry(ge)
    }
}
