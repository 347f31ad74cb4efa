/*
 * Switches the current supplier. The point-of-sale store is updated synchronously. The supplier is
 * then fetched in a MainScope coroutine, and its language, when present, becomes the locale for
 * localized strings. Failures in that fetch are printed by the handler and do not reach the
 * caller.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.PointOfSaleAction
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.data.repository.supplier.SupplierRepository
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SetSupplierUseCase(
    private val supplierRepository: SupplierRepository,
    private val pointOfSaleStore: PointOfSaleStore,
) : ParameterisedUseCase<SupplierInfo, Unit>, CoroutineScope by MainScope() {
    /**
     * Prints exceptions from the launched fetch with a SetSupplierUseCase tag.
     */
    private val coroutineHandler =
        CoroutineExceptionHandler { _, exception ->
            println("[ERROR][Miam][SetSupplierUseCase] $exception ${exception.stackTraceToString()}")
        }

    override operator fun invoke(input: SupplierInfo) {
        val (supplierId) = input
        // A repeated call with the current supplier does nothing, skipping both the dispatch and
        // the fetch.
        if (pointOfSaleStore.sameSupplier(supplierId)) return
        pointOfSaleStore.dispatch(PointOfSaleAction.SetSupplierId(supplierId))

        launch(coroutineHandler) {
            val supplier = supplierRepository.getSupplier(supplierId)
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
