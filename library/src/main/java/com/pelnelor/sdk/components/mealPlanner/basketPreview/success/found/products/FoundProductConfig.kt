/*
 * Holds which FoundProduct view renders found products, defaulting to FoundProductImp.
 */
package com.pelnelor.sdk.components.mealPlanner.basketPreview.success.found.products

class FoundProductConfig(
    val view: FoundProduct = FoundProductImp()
)
