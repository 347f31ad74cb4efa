/*
 * Implements UserStore over one MutableStateFlow: each setter copies the current UserState with
 * one or two fields changed. refreshUser also tells listeners through the user notifier whether a
 * user is connected. The meal planner use counter lives in user preferences rather than in the
 * state.
 */
package com.pelnelor.core.store

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.model.Authorization
import com.pelnelor.core.notifier.user.UserNotification
import kotlinx.coroutines.flow.MutableStateFlow

class UserStoreImpl : UserStore {
    override val state = MutableStateFlow(UserState())

    override var sessionId: String?
        get() = state.value.sessionId
        set(value) { state.value = state.value.copy(sessionId = value) }

    override val enableLike: Boolean get() = state.value.enableLike

    override fun sameSession(sessionId: String?) = state.value.sessionId == sessionId

    /** A null or empty id disconnects the user; availability waits for UserConnected. */
    override fun refreshUser(userId: String?, authorization: Authorization) {
        // State changes before the notification, so listeners that read it see the new id.
        state.value = state.value.copy(userId = userId, authorization = authorization)
        MiamDI.userNotifier.push(
            if (userId.isNullOrEmpty()) UserNotification.UserDisconnected else UserNotification.UserConnected
        )
    }

    override fun refreshToken(token: String) {
        state.value = state.value.copy(token = token)
    }

    override fun setEnableLike(isEnable: Boolean) {
        state.value = state.value.copy(enableLike = isEnable)
    }

    override fun setProfilingAllowed(allowance: Boolean) {
        state.value = state.value.copy(profilingAllowed = allowance)
    }

    /**
     * True only after profiling was disallowed, since the default allows it.
     */
    override fun ProfilingForbiden() = !state.value.profilingAllowed

    /** Kept in the user preferences; returns the count before this use. */
    override fun getAndIncreaseMealPlannerUsesCount(): Int {
        // A missing key counts as 0: the first call stores 1 and returns 0, the next stores 2 and
        // returns 1.
        val count = MiamDI.userPreferences.getIntOrNull(MEAL_PLANNER_USES_KEY) ?: 0
        MiamDI.userPreferences.putInt(MEAL_PLANNER_USES_KEY, count + 1)
        return count
    }

    private companion object {
        const val MEAL_PLANNER_USES_KEY = "meal_planner_uses_count"
    }
}
