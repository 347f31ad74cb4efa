/*
 * Defines the user state and the operations a user store offers on it. Readers observe state, and
 * the methods change it.
 */
package com.pelnelor.core.store

import com.pelnelor.core.base.mvi.State
import com.pelnelor.core.model.Authorization
import kotlinx.coroutines.flow.StateFlow

/**
 * Until set otherwise, likes are off, profiling is allowed and the authorization is USER_ID.
 */
data class UserState(
    val userId: String? = null,
    val sessionId: String? = null,
    val authorization: Authorization = Authorization.USER_ID,
    val token: String? = null,
    val enableLike: Boolean = false,
    val profilingAllowed: Boolean = true
) : State

interface UserStore {
    val state: StateFlow<UserState>
    var sessionId: String?
    val enableLike: Boolean
    fun sameSession(sessionId: String?): Boolean
    fun refreshUser(userId: String?, authorization: Authorization)
    fun refreshToken(token: String)
    fun setEnableLike(isEnable: Boolean)
    fun setProfilingAllowed(allowance: Boolean)
    fun ProfilingForbiden(): Boolean
    fun getAndIncreaseMealPlannerUsesCount(): Int
}
