/*
 * Exposes the SDK version string as a compile-time constant.
 */
package com.pelnelor.core

object SdkVersion {
    const val VERSION: String = "4.0.0"
}
