/*
 * Chooses the success view, using FilterSuccessImp when none is given.
 */
package com.pelnelor.sdk.components.baseComponent.filter.success

data class FilterSuccessConfig(
    val view: FilterSuccess = FilterSuccessImp(),
)
