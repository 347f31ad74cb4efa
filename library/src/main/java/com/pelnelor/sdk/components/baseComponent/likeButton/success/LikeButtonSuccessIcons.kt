package com.pelnelor.sdk.components.baseComponent.likeButton.success

import androidx.compose.runtime.Composable

/** Shown while liked: the filled heart, a tap unlikes. */
@Composable
internal fun UnlikeButton() = likeButtonSuccessIcon(true)

@Composable
internal fun LikeButton() = likeButtonSuccessIcon(false)
