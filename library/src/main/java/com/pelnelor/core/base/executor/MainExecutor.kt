/*
 * Lets subclasses launch coroutines on the main dispatcher through a MainScope.
 */
package com.pelnelor.core.base.executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class MainExecutor : CoroutineScope by MainScope()
