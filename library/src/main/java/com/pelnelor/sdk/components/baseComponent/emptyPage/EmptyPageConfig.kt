package com.pelnelor.sdk.components.baseComponent.emptyPage

/**
 * `EmptyPageConfig` holds the implementation of the `EmptyPage` view to use.
 * It defaults to `EmptyPageImp` when no view is given.
 *
 */
class EmptyPageConfig(val view: EmptyPage = EmptyPageImp())
