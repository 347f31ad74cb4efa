package com.pelnelor.core.viewModels.filter

import com.pelnelor.core.base.mvi.Effect

/**
 * Effect used by the filter view model.
 */
sealed class FilterEffect : Effect {
    /**
     * Has no payload, so one object serves every update.
     */
    object OnUpdate: FilterEffect()
}
