/*
 * Call-to-action button content for a recipe card, drawn in one of two looks chosen by the cart
 * flag passed in at construction. Background, label, icon and tint all switch on that same flag,
 * so the whole button reflects a single state. Because the flag is a constructor value, the caller
 * must build a new instance to show a change of state.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

internal class RecipeCardCtaContent(
	private val isInCart: Boolean
) : @Composable () -> Unit {
	
	/**
	 * In the cart, the background is white with primary-coloured content; otherwise the background
	 * is primary with white content.
	 */
	@Composable
	override fun invoke() = Row(
		modifier = Modifier
			.background(
				color = if (isInCart) Colors.white else Colors.primary
			)
			.padding(
				horizontal = 20.dp,
				vertical = 9.dp
			),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// TEXT
		Text(
			text = when {
				isInCart -> RecipeCardText.isInCart
				else -> RecipeCardText.addToCart
			},
			color = when {
				// The text colour is the opposite of the background colour, so the label stays
				// readable in both states.
				isInCart -> Colors.primary
				else -> Colors.white
			},
			style = Typography.bodySmallBold
		)
		// IMAGE
		Image(
			painter = painterResource(id = when {
				// The icon follows the label: a check mark beside the in-cart text, a cart beside
				// the add text.
				isInCart -> RecipeCardImage.check
				else -> RecipeCardImage.cart
			}),
			contentDescription = null,
			modifier = Modifier
				.padding(start = 8.dp)
				.size(12.dp),
			colorFilter = ColorFilter.tint(
				color = when {
					// The tint matches the text colour, so the icon and label always share one
					// colour.
					isInCart -> Colors.primary
					else -> Colors.white
				}
			)
		)
	}
}
