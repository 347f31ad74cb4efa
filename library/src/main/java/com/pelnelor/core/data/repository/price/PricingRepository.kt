/*
 * Declares a suspending recipe price lookup for a point of sale, with an optional serves count.
 */
package com.pelnelor.core.data.repository.price

import com.pelnelor.core.model.Pricing

interface PricingRepository {

    suspend fun getRecipePrice(recipeId: String, posId:String, serves: Int?): Pricing

}
