package com.pelnelor.sdk.components.baseComponent.likeButton.loading

import androidx.compose.runtime.Composable

/** While the like state loads, the unfilled heart stands in. */
class LikeButtonLoadingImp : LikeButtonLoading {
    @Composable
    override fun Content() = likeButtonLoadingIcon(false)
}
