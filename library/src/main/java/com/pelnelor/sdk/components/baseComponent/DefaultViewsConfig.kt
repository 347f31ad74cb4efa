/*
 * Bundles the empty, loading, error and counter view settings into one immutable value, where each
 * part defaults to its own config's default and only counter accepts null.
 */
package com.pelnelor.sdk.components.baseComponent

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.errorPage.ErrorPageConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig

data class DefaultViewsConfig(
  val empty: EmptyPageConfig = EmptyPageConfig(),
  val loading: LoaderConfig = LoaderConfig(),
  val error: ErrorPageConfig = ErrorPageConfig(),
  val counter: CounterConfig? = CounterConfig()
)
