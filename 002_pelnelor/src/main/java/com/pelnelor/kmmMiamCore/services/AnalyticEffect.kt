package com.pelnelor.kmmMiamCore.services

import com.pelnelor.kmmMiamCore.base.mvi.Effect

sealed class AnalyticEffect : Effect {
  /**
   * Wraps each emitted event so it flows as an MVI effect.
   */
  data class EventEmitted(val event: AnalyticEvent) : AnalyticEffect()
}
