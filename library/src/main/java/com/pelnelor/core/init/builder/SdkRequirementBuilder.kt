/*
 * Holds the key and context for the DSL, where context starts as defaultContext, and build throws
 * IllegalStateException if either is still null.
 */
package com.pelnelor.core.init.builder

import android.content.Context
import com.pelnelor.core.defaultContext
import com.pelnelor.core.init.SdkRequirement

class SdkRequirementBuilder{

    @JvmSynthetic
    var key : String? = null

    @JvmSynthetic
    var context : Context? = defaultContext

    @PublishedApi
    internal fun build() =
        SdkRequirement(
            key = key ?: error("[SDK] You must provide a key."),
            context = context ?: error("[SDK] You must pass a context")
        )

}
