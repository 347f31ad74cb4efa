/*
 * Draws a two-option switch between the shopping and cooking labels, where tapping anywhere flips
 * a local flag and then calls params.toggle(). The Box stacks three full-width rows of height
 * 48dp, with later rows drawn over earlier ones: a grey rounded track, a primary-coloured pill
 * that moves between the two halves, and the two labels. The pill position and the label colours
 * all read the same isShopping flag, so they change together.
 */
package com.pelnelor.sdk.components.recipeDetail.success.swapper

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

class SwapperImp : Swapper {
  @Composable
  override fun Content(params: SwapperParameters) {
    // The remember call has no key, so params.isShopping is read only on first composition, and
    // later changes to that value do not move the pill.
    var isShopping by remember { mutableStateOf(params.isShopping) }

    Box(
        modifier =
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable {
              // The local state is flipped before the callback, so the switch redraws without
              // waiting for the caller to update anything.
              isShopping = !isShopping
              params.toggle()
            },
    ) {
      // This empty row only paints the grey rounded track behind the pill.
      Row(
          modifier =
              Modifier.fillMaxWidth()
                  .background(shape = RoundedCornerShape(100.dp), color = Colors.backgroundGrey)
                  .height(48.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {}
      // Sliding highlight: the spacers on either side grow or collapse to move the pill
      Row(
          modifier = Modifier.fillMaxWidth().height(48.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // When isShopping is true, this spacer and the pill each take weight 1 and the trailing
        // spacer collapses to zero width. On a 300dp row that puts the pill in the right 150dp,
        // under the cooking label.
        Spacer(
            modifier =
                Modifier.animateContentSize()
                    .then(if (isShopping) Modifier.weight(1f) else Modifier.height(0.dp)),
        )
        Surface(
            modifier =
                Modifier.weight(1f)
                    .height(44.dp)
                    .padding(horizontal = 4.dp, vertical = 2.dp),
            shape = RoundedCornerShape(100.dp),
            color = Colors.primary,
        ) {}
        // This spacer mirrors the leading one: when isShopping is false, it takes the right half
        // and the pill sits under the shopping label.
        Spacer(
            modifier =
                Modifier.animateContentSize()
                    .then(if (isShopping) Modifier.height(0.dp) else Modifier.weight(1f)),
        )
      }
      Row(
          modifier = Modifier.fillMaxWidth().height(48.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // This label turns white exactly when the pill sits behind it, which is when isShopping is
        // false, so it stays readable on the primary colour.
        Text(
            Localisation.RecipeDetails.shopping.localised,
            modifier = Modifier.weight(1f),
            style =
                TextStyle(
                    textAlign = TextAlign.Center,
                    color = if (isShopping) Colors.boldText else Colors.white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
        )
        // This label uses the opposite colour rule: it is white when isShopping is true, matching
        // the pill's right-half position.
        Text(
            Localisation.RecipeDetails.cooking.localised,
            modifier = Modifier.weight(1f),
            style =
                TextStyle(
                    textAlign = TextAlign.Center,
                    color = if (isShopping) Colors.white else Colors.boldText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
        )
      }
    }
  }
}
