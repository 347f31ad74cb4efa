/*
 * Empty markers: UiEvent, UiState and UiEffect bound BaseViewModel's type parameters, and State
 * and Action bound Store's.
 */
package com.pelnelor.core.base.mvi

interface UiState
interface UiEvent
interface UiEffect
interface State
interface Action
interface Effect
