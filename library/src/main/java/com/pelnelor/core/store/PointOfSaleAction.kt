/*
 * Actions applied by PointOfSaleStore.dispatch; an empty string in SetPos clears that id.
 */
package com.pelnelor.core.store

import com.pelnelor.core.base.mvi.Action

sealed class PointOfSaleAction : Action {
    data class SetPos(val idPointOfSale: String, val extId: String) : PointOfSaleAction()
    data class SetSupplierId(val supplierId: String) : PointOfSaleAction()
}
