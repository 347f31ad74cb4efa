/*
 * Lists the two operating systems that the code tells apart.
 */
package com.pelnelor.core

enum class OperatingSystem {
    ANDROID, IOS
}
