/*
 * Carries the user id and authorization taken by UpdateUserAuthInfoUseCase.
 */
package com.pelnelor.kmmMiamCore.usecase

import com.pelnelor.core.model.Authorization

data class UserAuthInfo(
    val userId: String,
    val authorization: Authorization
)
