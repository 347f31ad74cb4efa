package com.pelnelor.core.store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Carries like and dislike effects to whoever shows likes. */
class LikeStore {
    private val _effect = MutableSharedFlow<LikeEffect>(extraBufferCapacity = 16)
    val effect: SharedFlow<LikeEffect> = _effect

    fun emit(effect: LikeEffect) { _effect.tryEmit(effect) }
}
