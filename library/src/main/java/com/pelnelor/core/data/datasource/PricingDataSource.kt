package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Pricing

/**
 * A data source responsible for retrieving pricing information of recipes.
 */
public interface PricingDataSource {

    /**
     * Fetches pricing information for a recipe at a specific point of sale.
     *
     * @param idRecipe The ID of the recipe whose price is being requested.
     * @param idPos The ID of the point of sale where the recipe will be priced.
     * @param serves Optional number of servings to adjust the price calculation.
     * @return A [Pricing] object containing the calculated cost details.
     */
    public suspend fun getRecipePrice(idRecipe: String, idPos: String, serves: Int?): Pricing
}
