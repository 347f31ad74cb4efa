/*
 * Carries a required title and an optional subtitle that defaults to null.
 */
package com.pelnelor.kmm_miam_sdk.android.templatesParameters

data class CatalogPageTitleTemplateParameters(
    val title: String,
    val subtitle: String? = null
)
