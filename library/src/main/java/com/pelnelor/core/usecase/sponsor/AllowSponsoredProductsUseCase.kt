/*
 * Writes the caller's flag into the shared environment, which records whether sponsored products
 * are allowed.
 */
package com.pelnelor.core.usecase.sponsor

import com.pelnelor.core.base.useCase.ParameterisedUseCase
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.store.Environment

class AllowSponsoredProductsUseCase(
    private val environment: Environment = MiamDI.environment
) : ParameterisedUseCase<Boolean, Unit> {

    override operator fun invoke(input: Boolean) {
        // Only sets the value; any later code that reads this environment field sees the new flag.
        environment.allowsSponsoredProducts = input
    }
}
