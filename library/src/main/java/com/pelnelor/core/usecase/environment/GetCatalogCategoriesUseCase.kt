/*
 * Fetches the active packages for the configured supplier id and hands them to a caller-supplied
 * callback as catalog categories. invoke returns at once, and the repository call runs in a
 * coroutine on the main scope. If that call throws, the handler logs the error and the callback is
 * never called.
 */
package com.pelnelor.core.usecase.environment

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.data.repository.package_.PackageRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.model.CatalogCategory
import com.pelnelor.core.store.Environment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GetCatalogCategoriesUseCase(
    private val environment: Environment = MiamDI.environment,
    private val packageRepository: PackageRepository = MiamDI.packageRepository
) : ParameterisedUseCase<((List<CatalogCategory>) -> Unit), Unit>, CoroutineScope by MainScope() {

    private val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
        LogHandler.error("Miam error in GetCatalogCategoriesUseCase $throwable")
    }

    override fun invoke(input: ((List<CatalogCategory>) -> Unit)) {
        launch(coroutineHandler) {
            // Each package becomes a category holding its id and its title; the title falls back
            // to an empty string when attributes or title is null.
            val categories = packageRepository.getActivePackageForRetailer(environment.supplierId).map { data ->
                CatalogCategory(data.id, data.attributes?.title.orEmpty())
            }
            // MainScope uses the main dispatcher, so the callback runs on the main thread and may
            // touch UI state.
            input.invoke(categories)
        }
    }

}
