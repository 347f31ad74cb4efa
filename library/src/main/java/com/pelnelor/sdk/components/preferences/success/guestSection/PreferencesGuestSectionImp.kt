/*
 * Renders a full-width row with the localised guest-count label on the left and a counter on the
 * right, spaced apart and vertically centred. The counter view comes from the preferences success
 * configuration in TemplateDI and falls back to the default counter view. If neither is set, only
 * the label shows. Each counter change goes straight to the guestChanged callback from the
 * parameters.
 */
package com.pelnelor.sdk.components.preferences.success.guestSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.sdk.components.baseComponent.counter.CounterParameters
import com.pelnelor.sdk.di.TemplateDI

/**
 * The default implementation of PreferencesGuestSection
 * @constructor Create empty PreferencesGuestSectionImp
 */
class PreferencesGuestSectionImp : PreferencesGuestSection {

    /**
     * Both counter variants get the same parameters: the count starts at params.guests and is
     * bounded to 1..99. The change lambda is remembered per params, so a new instance is made only
     * when params change.
     */
    @Composable
    override fun Content(
        params: PreferencesGuestSectionParameters,
    ) {
        // == Main Row showing the guest section
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Localisation.Preferences.numberOfGuests.localised,
                style = Typography.bodyBold
            )

            // If the counter or its view is null, let yields null and the elvis branch runs;
            // otherwise Content returns Unit and the fallback is skipped.
            TemplateDI.preferences.success.counter?.view?.let { counterView ->
                counterView.Content(
                    parameters = CounterParameters(
                        initialCount = params.guests,
                        isDisable = false,
                        onCounterChanged = remember(params) { { params.guestChanged(it) } },
                        minValue = 1,
                        maxValue = 99
                    )
                )
            } ?: run {
                TemplateDI.defaultViews.counter?.view?.let { defaultCounterView ->
                    defaultCounterView.Content(
                        parameters = CounterParameters(
                            initialCount = params.guests,
                            isDisable = false,
                            onCounterChanged = remember(params) { { params.guestChanged(it) } },
                            minValue = 1,
                            maxValue = 99
                        )
                    )
                }
            }
        }
    }
}
