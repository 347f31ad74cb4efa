package com.pelnelor.sdk.components.tag.empty

import androidx.compose.runtime.Composable

/** A product used by no recipe shows no tag. */
class BasketTagEmptyImp : BasketTagEmpty {
    @Composable
    override fun Content() {}
}
