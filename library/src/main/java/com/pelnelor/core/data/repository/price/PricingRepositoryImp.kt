/*
 * Serves recipe prices by passing each lookup straight to an injected PricingDataSource, mapping
 * recipeId and posId onto its idRecipe and idPos parameters.
 */
package com.pelnelor.core.data.repository.price

import com.pelnelor.core.data.datasource.PricingDataSource
import com.pelnelor.core.model.Pricing

/**
 * Keeps no state or cache beyond the data source, so results and failures come straight from it.
 */
class PricingRepositoryImp (val priceDataSource: PricingDataSource): PricingRepository {

    /**
     * All arguments reach the data source exactly as given.
     */
    override suspend fun getRecipePrice(recipeId: String, posId: String, serves: Int?): Pricing =
        priceDataSource.getRecipePrice(idRecipe = recipeId, idPos = posId, serves = serves)

}
