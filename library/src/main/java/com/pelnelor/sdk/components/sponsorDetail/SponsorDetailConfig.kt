/*
 * Per-state view settings for the sponsor detail screen; a null loading or empty config makes
 * SponsorDetail use the default views, while success always has one.
 */
package com.pelnelor.sdk.components.sponsorDetail

import com.pelnelor.sdk.components.baseComponent.emptyPage.EmptyPageConfig
import com.pelnelor.sdk.components.baseComponent.loader.LoaderConfig
import com.pelnelor.sdk.components.sponsorDetail.success.SponsorDetailSuccessConfig

class SponsorDetailConfig(
    val loading: LoaderConfig? = null,
    val empty: EmptyPageConfig? = null,
    val success: SponsorDetailSuccessConfig = SponsorDetailSuccessConfig(),
)
