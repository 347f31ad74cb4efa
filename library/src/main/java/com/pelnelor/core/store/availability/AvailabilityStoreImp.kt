/*
 * Tracks availability by folding user and basket notifications into one state flow and
 * republishing the result. Listeners on the user and basket notifiers each set one flag through
 * copy. A coroutine on the main scope collects the flow and pushes isAvailable() to the
 * availability notifier for each new state. The single instance is built by initialise, and its
 * init block starts all three listeners, so constructing it wires everything up.
 */
package com.pelnelor.core.store.availability

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.basket.BasketNotification
import com.pelnelor.core.notifier.user.UserNotification
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class AvailabilityStoreImp private constructor() : AvailabilityStore, CoroutineScope by MainScope(){

  companion object{
    @Volatile
    private var availabilityStore : AvailabilityStoreImp? = null

    fun initialise() : AvailabilityStoreImp{
      // Returns the cached instance when there is one; only a call that finds none constructs a
      // new instance and runs the listeners in init.
      return availabilityStore ?: AvailabilityStoreImp().also {
        availabilityStore = it
      }
    }
  }

  private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
    LogHandler.error("[ContextStore] $exception ${exception.stackTraceToString()}")
  }
  /**
   * Every flag starts false, so isAvailable reports false until a connected user and a ready
   * comparator have both been notified.
   */
  private val state = MutableStateFlow(AvailabilityState())

  init {
    listenToUserNotification()
    listenToBasketNotification()
    listenOnStateChange()
  }

  private fun listenToUserNotification() {
    MiamDI.userNotifier.listen { userNotification ->
      when (userNotification) {
        is UserNotification.UserConnected -> {
          state.value = state.value.copy(isUserConnected = true)
        }
        is UserNotification.UserDisconnected -> {
          state.value = state.value.copy(isUserConnected = false)
        }
        else -> {}
      }
    }
  }

  private fun listenToBasketNotification() {
    MiamDI.basketNotifier.listen { basketNotification ->
      when (basketNotification) {
        is BasketNotification.ComparatorIsReady -> {
          state.value = state.value.copy(isBasketComparatorReady = true)
        }
        is BasketNotification.ComparatorIsReset -> {
          state.value = state.value.copy(isBasketComparatorReady = false)
        }
        else -> {}
      }
    }
  }

  private fun listenOnStateChange(){
    launch(coroutineHandler) {
      // StateFlow emits its current value first and skips values equal to the last one, so a
      // notification that leaves a flag unchanged pushes nothing.
      state.collect(){
        MiamDI.availabilityNotifier.push(isAvailable())
      }
    }
  }

  override fun isAvailable(): Boolean {
    // For example, a connected user with a reset comparator gives true && false, so the result is
    // false.
    val isAvailable = !state.value.isInError
        && state.value.isUserConnected
        && state.value.isBasketComparatorReady

    LogHandler.warn("Mealz is ${if(isAvailable) "AVAILABLE" else "NOT AVAILABLE because " +
        (if(state.value.isInError) "of an internal error " else "") +
        (if(!state.value.isUserConnected) "user is not connected " else "") +
        (if(!state.value.isBasketComparatorReady) "basket comparator is not ready " else "")
    } ")

    return isAvailable
  }
}
