package com.pelnelor.core.base.executor

import kotlinx.coroutines.Job

object ExecutorHelper {
    /** An already completed job, for actions that have nothing to do. */
    fun emptyJob(): Job = Job().apply { complete() }
}
