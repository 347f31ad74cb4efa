/*
 * Wraps the single token string taken by UpdateTokenAuthInfoUseCase.
 */
package com.pelnelor.kmmMiamCore.usecase

data class UserTokenInfo(
    val token: String
)
