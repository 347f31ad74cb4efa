/*
 * Draws a full-screen loading state, with a spinner centred on a white background.
 */
package com.pelnelor.sdk.components.sponsorDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun SponsorDetailLoadingView() {
    // fillMaxSize together with Center arrangement and CenterHorizontally alignment puts the only
    // child in the middle of the available space.
    Column(
        modifier = Modifier.fillMaxSize().background(Colors.white),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // No progress value is passed, so the spinner runs until the caller stops showing this
        // view.
        CircularProgressIndicator(color = Colors.primary)
    }
}
