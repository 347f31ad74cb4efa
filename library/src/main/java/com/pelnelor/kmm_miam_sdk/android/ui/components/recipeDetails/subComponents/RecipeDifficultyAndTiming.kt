/*
 * Lays out the recipe details strip: total time, difficulty, and a breakdown of preparation,
 * cooking and resting times, all in one horizontal row. RecipeDifficultyAndTiming builds three
 * sections separated by dividers. It picks a difficulty icon and label through RecipeDifficulty
 * and passes the three optional durations unchanged to RecipeDetailTimeComposition. Icons, labels
 * and modifiers come from RecipeDetailsImage, RecipeDetailsText and RecipeDetailsStyle. A preview
 * composable renders the strip with sample values.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsText

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * totalTime is shown exactly as given, already formatted, while the three nullable durations are
 * only forwarded and never used here to derive the total.
 */
@Composable
fun RecipeDifficultyAndTiming(
    difficulty: Int,
    totalTime: String,
    preparationTime: Duration?,
    cookingTime: Duration?,
    restingTime: Duration?,
) {
    // Only the start side is padded, and spacedBy puts 8dp between every child, dividers included.
    Row(
        modifier = Modifier
            .padding(start = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription means accessibility services skip the icon, leaving the
            // total time text to carry the information.
            Image(
                painter = painterResource(id = RecipeDetailsImage.time),
                contentDescription = null,
                modifier = RecipeDetailsStyle.totalTimeIcon
            )
            Text(
                text = totalTime,
                style = Typography.bodySmallBold,
            )
        }
        Divider(
            modifier = RecipeDetailsStyle.difficultyAndTimeDivider
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only 1, 2 and 3 map to a difficulty. Any other value, such as 0 or 4, matches no
            // branch, so this column stays empty while both dividers around it still render.
            when (difficulty) {
                1 -> RecipeDifficulty(
                    imageRef = RecipeDetailsImage.difficultyLow,
                    difficultyLabel = RecipeDetailsText.difficultyLow
                )

                2 -> RecipeDifficulty(
                    imageRef = RecipeDetailsImage.difficultyMid,
                    difficultyLabel = RecipeDetailsText.difficultyMedium
                )

                3 -> RecipeDifficulty(
                    imageRef = RecipeDetailsImage.difficultyHard,
                    difficultyLabel = RecipeDetailsText.difficultyHigh
                )
            }
        }
        Divider(
            modifier = RecipeDetailsStyle.difficultyAndTimeDivider
        )
        RecipeDetailTimeComposition(preparationTime, cookingTime, restingTime)
    }
}

/**
 * Emits an image and then a text with no layout of its own, so the caller's Column stacks and
 * centers them.
 */
@Composable
fun RecipeDifficulty(imageRef: Int, difficultyLabel: String) {
    Image(
        painter = painterResource(id = imageRef),
        contentDescription = null,
        modifier = RecipeDetailsStyle.difficultyIconModifier
    )
    Text(
        text = difficultyLabel,
        style = Typography.bodySmallBold
    )
}


/**
 * Difficulty 1 takes the low branch. The "20 min" total is not computed from the sample durations,
 * which add up to 130 minutes.
 */
@Preview
@Composable
fun RecipeDifficultyAndTimingPreview() {
    Box(
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        RecipeDifficultyAndTiming(
            difficulty = 1,
            totalTime = "20 min",
            preparationTime = 20.toDuration(DurationUnit.MINUTES),
            cookingTime = 30.toDuration(DurationUnit.MINUTES),
            restingTime = 80.toDuration(DurationUnit.MINUTES),
        )
    }
}
