/*
 * Carries checkable diet tags plus a callback that toggles one preference by id.
 */
package com.pelnelor.sdk.components.preferences.success.dietSection

import com.pelnelor.core.model.CheckableTag

data class PreferencesDietSectionParameters(
    val dietsTag: List<CheckableTag>,
    val togglePreference: (id: String) -> Unit,
)
