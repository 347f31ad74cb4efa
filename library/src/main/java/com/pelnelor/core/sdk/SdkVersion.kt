/*
 * Holds the SDK version string as a compile-time constant, which is inlined into callers.
 */
package com.pelnelor.core.sdk

object SdkVersion {
    const val VERSION = "3.17.0"
}
