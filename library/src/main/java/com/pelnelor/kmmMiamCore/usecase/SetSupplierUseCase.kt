/*
 * Switches the active supplier. invoke returns early when the store reports the same supplier.
 * Otherwise it first dispatches the new id to the point-of-sale store, so the store holds the new
 * id even if the later fetch fails. It then fetches the supplier on the main scope and may change
 * the locale used for localized strings.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.store.PointOfSaleAction
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.data.repository.supplier.SupplierRepository
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetSupplierUseCase(
    private val supplierRepository: SupplierRepository,
    private val pointOfSaleStore: PointOfSaleStore
) :
    ParameterisedUseCase<String, Unit>,
    CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        LogHandler.error("Miam error in SetSupplierUseCase $exception")
    }

    companion object {
        /**
         * One shared instance, built on first use of the companion from MiamDI's supplier
         * repository and store.
         */
        val create = SetSupplierUseCase(
            supplierRepository = MiamDI.supplierRepository,
            pointOfSaleStore = MiamDI.pointOfSaleStore
        )
    }

    override fun invoke(input: String) {
        if (pointOfSaleStore.sameSupplier(input)) return
        pointOfSaleStore.dispatch(PointOfSaleAction.SetSupplierId(input))

        // errors from getSupplier are logged by coroutineHandler
        launch(coroutineHandler) {
            val supplier = supplierRepository.getSupplier(input)

            supplier.attributes?.languageId?.let {
                // The locale changes only when the fetched supplier has attributes with a language
                // id; otherwise the previous locale stays.
                StringDesc.localeType = StringDesc.LocaleType.Custom(it)
            }
        }
    }
}
