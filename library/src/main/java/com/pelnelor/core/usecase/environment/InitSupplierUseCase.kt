/*
 * Looks up a supplier by id and, when it has a language id, makes that the custom locale for
 * moko-resources string resolution. invoke returns at once, because the request runs in a
 * coroutine on the main scope. If the supplier, its attributes or its language id is null, or the
 * request fails, the locale stays as it was. Failures are only logged.
 */
package com.pelnelor.core.usecase.environment

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.supplier.SupplierRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.store.Environment
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InitSupplierUseCase(
    private val supplierRepository: SupplierRepository = MiamDI.supplierRepository,
    private val environment: Environment = MiamDI.environment
) : ParameterisedUseCase<String, Unit>, CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in SetSupplierUseCase $throwable")
    }

    override fun invoke(input: String) {
        launch(coroutineHandler) {
            // StringDesc.localeType is global, so the change affects every later string lookup in
            // the process.
            supplierRepository.getSupplier(input)?.attributes?.languageId?.let { lang ->
                StringDesc.localeType = StringDesc.LocaleType.Custom(lang)
            }
        }
    }

}
