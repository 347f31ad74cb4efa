package com.pelnelor.sdk.components.baseComponent.errorPage

/**
 * @view the error view.
 */
public data class ErrorPageConfig internal constructor(
    public val view: ErrorPage = ErrorPageImp()
)
