/*
 * Exercises BaseViewModel through a minimal counter whose state goes from Idle to Success(n).
 * Increment events sent with setEvent and UserConnected pushes from a UserNotifier both call bump,
 * which raises the count through setState. The second test follows the listener lifecycle:
 * registerListeners attaches a notifier listener under the key "user", dispose stops it, and
 * calling registerListeners again restarts counting. The main looper is idled after each
 * registration and push so queued work runs before the assertions.
 */
package com.pelnelor.core.base

import android.os.Looper
import com.pelnelor.core.base.mvi.BaseViewModel
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.base.mvi.UiEffect
import com.pelnelor.core.base.mvi.UiEvent
import com.pelnelor.core.base.mvi.UiState
import com.pelnelor.core.notifier.user.UserNotification
import com.pelnelor.core.notifier.user.UserNotifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    data class Counter(val count: BasicUiState<Int>) : UiState
    object Increment : UiEvent

    /** Counts Increment events and UserConnected notifications. */
    class CounterViewModel(private val notifier: UserNotifier) : BaseViewModel<Increment, Counter, UiEffect>() {
        override fun createInitialState() = Counter(BasicUiState.Idle)
        override fun handleEvent(event: Increment) = bump()
        override fun registerListeners() = addListener("user", notifier.listen { bump() })
        private fun bump() = setState {
            // Idle counts as zero, so the first bump gives Success(1) and the next gives
            // Success(2).
            copy(count = BasicUiState.Success(((count as? BasicUiState.Success)?.data ?: 0) + 1))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eventChangesUiState() {
        val viewModel = CounterViewModel(UserNotifier())
        assertEquals(BasicUiState.Idle, viewModel.uiState.value.count)
        viewModel.setEvent(Increment)
        viewModel.setEvent(Increment)
        // This is asserted straight after setEvent, with no looper idling: two events give
        // Success(2).
        assertEquals(BasicUiState.Success(2), viewModel.currentState.count)
    }

    @Test
    fun disposeCancelsListenersUntilRegisteredAgain() {
        val notifier = UserNotifier()
        val viewModel = CounterViewModel(notifier).apply { registerListeners() }
        idle()
        notifier.push(UserNotification.UserConnected); idle()
        viewModel.dispose()
        notifier.push(UserNotification.UserConnected); idle()
        // Only the push made before dispose was counted.
        assertEquals(BasicUiState.Success(1), viewModel.currentState.count)
        viewModel.registerListeners(); idle()
        notifier.push(UserNotification.UserConnected); idle()
        // Once listeners are registered again, the third push counts and raises the total to 2.
        assertEquals(BasicUiState.Success(2), viewModel.currentState.count)
    }
}
