package com.pelnelor.core.localisation

import com.pelnelor.core.resources.MiamCoreResources

/**
 * Null, not an exception, when the generated resources fail to load.
 */
@PublishedApi
internal val miamStrings = runCatching { MiamCoreResources.strings }.getOrNull()

@PublishedApi
internal val miamPlurals = runCatching { MiamCoreResources.plurals }.getOrNull()
