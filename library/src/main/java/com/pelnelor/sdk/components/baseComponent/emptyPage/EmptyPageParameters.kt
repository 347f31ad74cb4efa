package com.pelnelor.sdk.components.baseComponent.emptyPage

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

/**
 * A class that represents the parameters for the Miam SDK emptyPage component.
 *
 * @property title The title of the empty page to be displayed.
 * @property subtitle a backup text added to main title
 */
data class EmptyPageParameters(
    val title: String,
    val subtitle: String = "",
    val haveAnAction: Boolean = false,
    val image: Int = Image.miamEmpty,
    val actionText: String = "",
    val action: () -> Unit = {}
)
