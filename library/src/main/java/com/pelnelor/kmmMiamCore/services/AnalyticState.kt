/*
 * MVI state that holds the callback for emitted events; by default the callback ignores them.
 */
package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.base.mvi.State
import com.pelnelor.core.services.AnalyticEvent

data class AnalyticState(val onEventEmitted: (event: AnalyticEvent) -> Unit = { }) : State
