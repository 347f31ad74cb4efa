/*
 * Gathers the four default view settings through a Kotlin DSL and turns them into a
 * DefaultViewsConfig. Each field starts at its config's default, a section block replaces it with
 * what a fresh sub-builder produces, and build copies the current values across.
 */
package com.pelnelor.sdk.components.baseComponent

import com.pelnelor.sdk.components.baseComponent.counter.CounterConfig
import com.pelnelor.sdk.components.baseComponent.counter.CounterConfigBuilder
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.errorPage.ErrorPageConfig
import com.pelnelor.sdk.components.baseComponent.errorPage.ErrorPageConfigBuilder
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfigBuilder
import kotlin.PublishedApi

class DefaultViewsConfigBuilder {
  var empty: EmptyPageConfig = EmptyPageConfig()
  var loading: LoaderConfig = LoaderConfig()
  var error: ErrorPageConfig = ErrorPageConfig()
  var counter: CounterConfig? = CounterConfig()

  /**
   * The block configures a new builder, so nothing set by an earlier call or by direct assignment
   * carries over, and the last call wins.
   */
  inline fun empty(init: EmptyPageConfigBuilder.() -> Unit) {
    val builder = EmptyPageConfigBuilder()

    builder.init()

    empty = builder.build()
  }

  inline fun loading(init: LoaderConfigBuilder.() -> Unit) {
    val builder = LoaderConfigBuilder()

    builder.init()

    loading = builder.build()
  }

  inline fun error(init: ErrorPageConfigBuilder.() -> Unit) {
    val builder = ErrorPageConfigBuilder()

    builder.init()

    error = builder.build()
  }

  inline fun counter(init: CounterConfigBuilder.() -> Unit) {
    val builder = CounterConfigBuilder()

    builder.init()

    counter = builder.build()
  }

  /**
   * PublishedApi lets public inline functions elsewhere in the module call this internal function.
   */
  @PublishedApi
  internal fun build(): DefaultViewsConfig = DefaultViewsConfig(
    empty = empty,
    loading = loading,
    error = error,
    counter = counter
  )
}
