/*
 * Holds the view to render, defaulting to OftenDeletedProductImp; the internal constructor keeps
 * creation inside the module.
 */
package com.pelnelor.sdk.components.recipeDetail.success.oftenDeleted.oftenDeletedProduct

class OftenDeletedProductConfig internal constructor(
    val view: OftenDeletedProduct = OftenDeletedProductImp()
)
