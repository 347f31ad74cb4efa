package com.pelnelor.core.model

/**
 * Authorization kind of header
 */
enum class Authorization(val value: String) {
    /**
     * value, not the constant name, is the header text.
     */
    BEARER("Bearer"),
    USER_ID("user_id")
}
