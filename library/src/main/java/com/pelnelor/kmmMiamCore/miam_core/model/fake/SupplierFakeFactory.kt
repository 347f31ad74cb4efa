/*
 * Builds Supplier objects for tests; create() with no arguments pairs id "-1" with attributes from
 * createAttributes().
 */
package com.pelnelor.kmmMiamCore.miam_core.model.fake

import com.pelnelor.core.model.Supplier
import com.pelnelor.core.model.SupplierAttributes

object SupplierFakeFactory {

    const val FAKE_ID = "-1"

    fun create(
        id: String = FAKE_ID,
        attributes: SupplierAttributes? = createAttributes()
    ): Supplier {
        return Supplier(
            id = id,
            attributes = attributes
        )
    }

    /**
     * Takes no parameters, so name "test" and languageId "fr" are fixed; other values must go
     * through create's attributes argument.
     */
    fun createAttributes(
    ): SupplierAttributes {
        return SupplierAttributes(
            name = "test",
            languageId = "fr"
        )
    }
}
