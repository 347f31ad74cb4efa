package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.kmmMiamCore.handler.Authorization

/**
 * Input for UpdateUserAuthInfoUseCase; both fields go to UserStore.refreshUser together.
 */
data class UserAuthInfo(
    val userId: String,
    val authorization: Authorization
)
