/*
 * Contract for the composable drawn while the like button is loading.
 */
package com.pelnelor.sdk.components.baseComponent.likeButton.loading

import androidx.compose.runtime.Composable

interface LikeButtonLoading {

    @Composable
    fun Content()
}
