package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.base.ParameterisedUseCase
import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleAction
import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleStore
import com.pelnelor.kmmMiamCore.miam_core.data.repository.SupplierRepository
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetSupplierUseCase(
    private val supplierRepository: SupplierRepository,
    private val pointOfSaleStore: PointOfSaleStore,
) : ParameterisedUseCase<SupplierInfo, Unit>, CoroutineScope by MainScope() {
    private val coroutineHandler =
        CoroutineExceptionHandler { _, exception ->
            println("[ERROR][Miam][SetSupplierUseCase] $exception ${exception.stackTraceToString()}")
        }

    override operator fun invoke(input: SupplierInfo) {
        val (supplierId) = input
        // A repeated call with the same supplier does nothing, so there is no refetch and no
        // locale reset.
        if (pointOfSaleStore.sameSupplier(supplierId)) return
        // The id is stored before the fetch, so a failed fetch leaves the new id set with the old
        // locale.
        pointOfSaleStore.dispatch(PointOfSaleAction.SetSupplierId(supplierId))

        launch(coroutineHandler) {
            val supplier = supplierRepository.getSupplier(supplierId)
            // The locale changes only when the supplier has a languageId; otherwise the previous
            // one stays.
            supplier.attributes?.languageId?.let {
                StringDesc.localeType = StringDesc.LocaleType.Custom(it)
            }
        }
    }

    companion object {
        val create =
            SetSupplierUseCase(
                supplierRepository = MiamDI.supplierRepository,
                pointOfSaleStore = MiamDI.pointOfSaleStore,
            )
    }
}
