/*
 * The single MVI effect, which wraps an AnalyticEvent once it is emitted.
 */
package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.base.mvi.Effect
import com.pelnelor.core.services.AnalyticEvent

sealed class AnalyticEffect : Effect {
  data class EventEmitted(val event: AnalyticEvent) : AnalyticEffect()
}
