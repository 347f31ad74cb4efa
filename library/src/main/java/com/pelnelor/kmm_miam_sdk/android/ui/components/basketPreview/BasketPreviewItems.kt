/*
 * Shows a loader while the view model reports loading; otherwise it lays out one basket preview
 * line's entries in four groups: found, not found, often deleted and removed. Found entries are
 * each wrapped as a BasketPreviewLine and drawn with EntryLine. Each of the other groups is drawn
 * by its Template override when one is set, or else by a spacer and an ExpendableEntryLine titled
 * with a localised, count-based label. The often-deleted and removed groups pass each chosen entry
 * on to addEntry.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.viewModels.basketPreview.BasketPreviewViewModel
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template

@Composable
fun BasketPreviewItem(line: BasketPreviewLine, vmBasketPreview: BasketPreviewViewModel, goToItemSelector: () -> Unit) {
    when {
        // Loading replaces all content, so no group is drawn until currentState.isLoading turns
        // false.
        vmBasketPreview.currentState.isLoading -> {
            BasketPreviewLoader()
        }
        else -> {
            Column() {
                // The null-safe check skips the group when entries is null or the list is empty,
                // which is what keeps the !! below from throwing.
                if (line.entries?.found?.isNotEmpty() == true) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                    ) {
                            // Each found entry becomes its own BasketPreviewLine before EntryLine
                            // draws it, with null as the last argument.
                            line.entries!!.found.map { bpl -> BasketPreviewLine.fromBasketEntry(bpl) }.forEach { bp ->
                                EntryLine(bp, vmBasketPreview, goToItemSelector, null)
                            }
                        }
                    }

                if (line.entries?.notFound?.isNotEmpty() == true) {
                    // A set template replaces the whole default group, including the spacer.
                    if (Template.basketPreviewNotFoundTemplate != null) {
                        Template.basketPreviewNotFoundTemplate?.invoke(line.entries?.notFound ?: emptyList())
                    } else {
                        Spacer(modifier = Modifier.padding(vertical = 8.dp))
                        // The title's count is the list size, so 3 missing entries give
                        // unavailableProducts(3).
                        ExpendableEntryLine(line.entries!!.notFound, Localisation.Basket.unavailableProducts(line.entries!!.notFound.size).localised, Color(0xFFEDEDED), Color(0xFF252525))
                    }
                }

                if (line.entries?.oftenDeleted?.isNotEmpty() == true) {
                    if (Template.basketPreviewOftenDeletedTemplate != null) {
                        // The trailing lambda is the template's per-entry action, forwarding the
                        // chosen entry to addEntry.
                        Template.basketPreviewOftenDeletedTemplate?.invoke(line.entries?.oftenDeleted ?: emptyList()) {
                            addEntry(it)
                        }
                    }
                    else {
                        Spacer(modifier = Modifier.padding(vertical = 8.dp))
                        ExpendableEntryLine(line.entries!!.oftenDeleted, Localisation.Basket.ownedProducts(line.entries!!.oftenDeleted.size).localised, Color(0xFFD9EFF2), Colors.primary, {
                            addEntry(it)
                        })
                    }
                }

                // Removed entries follow the same template-or-default pattern, with their own grey
                // background.
                if (line.entries?.removed?.isNotEmpty() == true) {
                    if (Template.basketPreviewRemovedTemplate != null) {
                        Template.basketPreviewRemovedTemplate?.invoke(line.entries?.removed ?: emptyList()) {
                            addEntry(it)
                        }
                    }
                    else {
                        Spacer(modifier = Modifier.padding(vertical = 8.dp))
                        ExpendableEntryLine(line.entries!!.removed, Localisation.Basket.removedProducts(line.entries!!.removed.size).localised, Color(0xFFBBBBBB), Color(0xFF252525), {
                            addEntry(it)
                        })
                    }
                }
            }
        }
    }
}
