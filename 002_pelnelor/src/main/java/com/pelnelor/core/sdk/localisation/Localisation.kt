package com.pelnelor.core.sdk.localisation

import com.pelnelor.sdk.resources.MiamSdkResources

/** `null` si l'accès aux ressources échoue. */
internal val miamStrings: MiamSdkResources.strings? = runCatching { MiamSdkResources.strings }.getOrNull()

/** `null` si l'accès aux ressources échoue. */
internal val miamPlurals: MiamSdkResources.plurals? = runCatching { MiamSdkResources.plurals }.getOrNull()
