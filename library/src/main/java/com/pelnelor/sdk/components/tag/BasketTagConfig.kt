/*
 * An immutable set of settings for the basket tag's success, empty and loading states, each
 * defaulting to its own no-argument config.
 */
package com.pelnelor.sdk.components.tag

import com.pelnelor.sdk.components.tag.empty.BasketTagEmptyConfig
import com.pelnelor.sdk.components.tag.loading.BasketTagLoadingConfig
import com.pelnelor.sdk.components.tag.success.BasketTagSuccessConfig

public data class BasketTagConfig(
    val success: BasketTagSuccessConfig = BasketTagSuccessConfig(),
    val empty: BasketTagEmptyConfig = BasketTagEmptyConfig(),
    val loading: BasketTagLoadingConfig = BasketTagLoadingConfig(),
)
