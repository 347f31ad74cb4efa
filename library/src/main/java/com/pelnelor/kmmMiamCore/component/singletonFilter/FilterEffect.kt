/*
 * Defines a sealed effect type whose only case is OnUpdate.
 */
package com.pelnelor.kmmMiamCore.component.singletonFilter

import com.pelnelor.core.base.mvi.Effect

sealed class FilterEffect: Effect {
    object OnUpdate : FilterEffect()
}
