package com.pelnelor.core.store

import com.pelnelor.core.base.executor.ExecutorHelper
import com.pelnelor.core.base.mvi.State
import com.pelnelor.core.base.mvi.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

data class PointOfSaleState(
    val idPointOfSale: String? = null,
    val extIdPointOfSale: String? = null,
    val supplierId: String? = null
) : State

class PointOfSaleStore : Store<PointOfSaleState, PointOfSaleAction> {
    override val state = MutableStateFlow(PointOfSaleState())

    /** Null while no point of sale is selected (SetPos("", "") clears it). */
    val posId: String? get() = state.value.idPointOfSale

    @JvmName("readPosId")
    fun getPosId(): String? = posId

    fun samePos(extId: String): Boolean = state.value.extIdPointOfSale == extId

    fun sameSupplier(supplierId: String): Boolean = state.value.supplierId == supplierId

    /** Applied before it returns, so a basket refresh right after sees the new point of sale. */
    override fun dispatch(action: PointOfSaleAction): Job {
        state.value = when (action) {
            is PointOfSaleAction.SetPos -> state.value.copy(
                idPointOfSale = action.idPointOfSale.ifEmpty { null },
                extIdPointOfSale = action.extId.ifEmpty { null }
            )
            is PointOfSaleAction.SetSupplierId -> state.value.copy(supplierId = action.supplierId)
        }
        return ExecutorHelper.emptyJob()
    }
}
