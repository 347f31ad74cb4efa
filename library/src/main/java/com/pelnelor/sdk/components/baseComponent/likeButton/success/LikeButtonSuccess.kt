/*
 * Contract for the like button's loaded composable, which receives its parameters.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.success

import androidx.compose.runtime.Composable

interface LikeButtonSuccess {

    @Composable
    fun Content(parameters: LikeButtonSuccessParameters)
}
