/*
 * Records a category's title and subtitle in two MutableState holders, then forwards the same
 * three arguments to onGoToCategoryPage.
 */
package com.pelnelor.sdk.components.catalog.success

import androidx.compose.runtime.MutableState

private class CatalogSuccessGoToCategory(
    val onGoToCategoryPage: (String, String, String?) -> Unit,
    val currentPackageTitleDelegate: MutableState<String?>,
    val currentSubtitleDelegate: MutableState<String?>
) : Function3<String, String, String?, Unit> {
    override operator fun invoke(
        categoryId: String,
        title: String,
        subtitle: String?
    ) {
        // Both state writes happen before onGoToCategoryPage runs, and a null subtitle goes
        // unchanged to setCurrentSubtitle and to the callback.
        setCurrentPackageTitle(currentPackageTitleDelegate, title)
        setCurrentSubtitle(currentSubtitleDelegate, subtitle)
        onGoToCategoryPage(categoryId, title, subtitle)
    }
}
