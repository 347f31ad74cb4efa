/*
 * Holds the loading view, defaulting to LoaderImp when none is passed.
 */
package com.pelnelor.sdk.components.baseComponent.loader

class LoaderConfig(
    val view: Loader = LoaderImp()
)
