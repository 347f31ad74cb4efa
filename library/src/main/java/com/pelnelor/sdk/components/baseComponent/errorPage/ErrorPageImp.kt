/*
 * Draws the default error screen in Compose. A full-size column centres the message text from the
 * parameters, then a 10 dp gap, then an outlined button. The button's label is the action text,
 * and clicking it runs the parameters' action. Two previews render it: one relies on the
 * parameters' default texts, and one passes explicit texts.
 */
package com.pelnelor.sdk.components.baseComponent.errorPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/**
 * Default implementation of the error view.
 */
public class ErrorPageImp : ErrorPage {
    @Composable
    override fun Content(params: ErrorPageParameters) {
        // Fills the available space and centres both children on both axes, so the message and
        // button sit in the middle of the screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = params.errorText,
                style = Typography.subtitle
            )
            Spacer(Modifier.size(10.dp))
            // The parameters' action becomes the click handler unchanged, and the label uses the
            // theme's primary colour.
            OutlinedButton(
                onClick = params.action,
                content = {
                    Text(
                        text = params.actionText,
                        color = Colors.primary,
                        style = Typography.body
                    )
                }
            )
        }
    }
}

@Preview(name = "ErrorPage - Default Error", showBackground = true)
@Composable
public fun ErrorPageDefaultPreview() {
    // Only action is given here, so this preview shows whatever default texts ErrorPageParameters
    // supplies.
    val mockErrorPageDefaultParams = ErrorPageParameters(
        action = {}
    )
    ErrorPageImp().Content(mockErrorPageDefaultParams)
}

@Preview(name = "ErrorPage - Custom Error", showBackground = true)
@Composable
public fun ErrorPageCustomPreview() {
    val mockErrorPageParams = ErrorPageParameters(
        errorText = "An error has occurred.",
        actionText = "Retry",
        action = {}
    )
    ErrorPageImp().Content(mockErrorPageParams)
}
