/*
 * Holds the loader view, defaulting to LazyListLoaderImp when none is supplied.
 */
package com.pelnelor.sdk.components.baseComponent.lazyListLoader

class LazyListLoaderConfig(
    val view: LazyListLoader = LazyListLoaderImp()
)
