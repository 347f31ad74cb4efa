/*
 * Builds placeholder Supplier objects with a fixed id and default attributes.
 */
package com.pelnelor.core.model.fake

import com.pelnelor.core.model.Supplier
import com.pelnelor.core.model.SupplierAttributes

object SupplierFakeFactory {
    const val FAKE_ID = "-1";
    /**
     * Default attributes are built anew on each call, and null is accepted and passed through.
     */
    fun create(
        id: String = FAKE_ID,
        attributes: SupplierAttributes? = createAttributes()
    ): Supplier {
        return Supplier(id, attributes)
    }

    fun createAttributes(): SupplierAttributes {
        return SupplierAttributes("test", "fr")
    }
}
