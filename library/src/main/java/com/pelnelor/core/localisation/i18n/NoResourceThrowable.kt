/*
 * Singleton thrown by asStringDesc when a string or plural has no resource.
 */
package com.pelnelor.core.localisation.i18n

object NoResourceThrowable : Throwable()
