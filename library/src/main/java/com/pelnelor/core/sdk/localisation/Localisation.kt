package com.pelnelor.core.sdk.localisation

import com.pelnelor.core.resources.MiamCoreResources

/** `null` si l'accès aux ressources échoue. */
internal val miamStrings: MiamCoreResources.strings? = runCatching { MiamCoreResources.strings }.getOrNull()

/** `null` si l'accès aux ressources échoue. */
internal val miamPlurals: MiamCoreResources.plurals? = runCatching { MiamCoreResources.plurals }.getOrNull()
