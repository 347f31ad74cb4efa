/*
 * Carries no data; a single object serves as the loader's parameter type.
 */
package com.pelnelor.sdk.components.baseComponent.loader

object LoaderParameters
