/*
 * Groups the like button's overridable colors, icons and icon size into three objects of mutable
 * properties.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension

object LikeButtonColor {
    var buttonBackgroundColor = Colors.white
    var iconColor = Colors.primary
}

object LikeButtonImage {
    var favorite = Image.favorite
    var favoriteFilled = Image.favoriteFilled
}

object LikeButtonStyle {
    /**
     * size applies Dimension.mIconHeight to both the icon's width and its height.
     */
    var iconModifier: Modifier = Modifier.size(Dimension.mIconHeight)
}
