/*
 * Stacks the sponsor image above the sponsor text in one vertical column, passing backgroundColor
 * only to the text block.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
internal fun SponsorImageAndTextBlock(
    content: String,
    imageUrl: String,
    backgroundColor: String? = null,
) {
    Column {
        SponsorImageBlock(imageUrl = imageUrl)
        SponsorTextBlock(content = content, backgroundColor = backgroundColor)
    }
}
