/*
 * Immutable input for a loader view, telling whether data is being fetched.
 */
package com.pelnelor.sdk.components.baseComponent.lazyListLoader

class LazyListLoaderParameters
    (
    val isFetching: Boolean
)
