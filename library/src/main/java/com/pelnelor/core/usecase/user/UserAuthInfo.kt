/*
 * Input for UpdateUserAuthInfoUseCase: a user id that may be null, plus its authorization.
 */
package com.pelnelor.core.usecase.user

import com.pelnelor.core.model.Authorization

data class UserAuthInfo(val userId: String?, val authorization: Authorization)
