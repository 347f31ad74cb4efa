package com.pelnelor.kmmMiamCore.services

import com.pelnelor.kmmMiamCore.base.mvi.State

/**
 * The default callback drops events until a real listener is supplied.
 */
data class AnalyticState(val onEventEmitted: (event: AnalyticEvent) -> Unit = { }) : State
