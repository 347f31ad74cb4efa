/*
 * Supplies the composable blocks a sponsor page is assembled from: a title, text, text beside an
 * image, text over an image, and a video launcher. The combined blocks nest SponsorTextBlock and
 * SponsorImageBlock, so any change to their padding or background appears in every layout that
 * uses them. Background colours arrive as strings and all go through backgroundOf.
 */
package com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** "#E8F5E9" as a colour; no colour, or one that does not parse, leaves the background clear. */
private fun backgroundOf(hex: String?): Color =
    hex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Transparent

@Composable
internal fun SponsorTitleBlock(content: String) {
    Text(content, Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp), style = Typography.subtitleBold, color = Colors.black)
}

@Composable
internal fun SponsorTextBlock(content: String, backgroundColor: String? = null) {
    // The order of modifiers matters here. The outer 16 dp padding comes before background, so
    // that margin stays uncoloured, while the background covers the text and the inner 8 dp
    // padding.
    Text(
        content, Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp).background(backgroundOf(backgroundColor)).padding(8.dp),
        style = Typography.body
    )
}

/** Text on the left, picture on the right. */
@Composable
internal fun SponsorTextAndImageBlock(content: String, imageUrl: String, backgroundColor: String? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Equal weights split the row width in half between the text and the image.
        Box(Modifier.weight(1f)) { SponsorTextBlock(content, backgroundColor) }
        Box(Modifier.weight(1f)) { SponsorImageBlock(imageUrl) }
    }
}

/** The text laid over the picture. */
@Composable
internal fun SponsorImageWithTextBlock(content: String, imageUrl: String, backgroundColor: String? = null) {
    Box(contentAlignment = Alignment.BottomStart) {
        SponsorImageBlock(imageUrl)
        // With no colour from the caller, a fixed default is passed instead, so the overlaid text
        // always has a background over the image.
        SponsorTextBlock(content, backgroundColor ?: "#99FFFFFF")
    }
}

/** A play bar that opens the video in the device's player. */
@Composable
internal fun SponsorVideoBlock(videoUrl: String) {
    val context = LocalContext.current
    Box(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp).height(120.dp).background(Colors.black)
            .clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
        contentAlignment = Alignment.Center
    ) { Text("▶", style = Typography.subtitleBold, color = Colors.white) }
}
