/*
 * Builds a sponsor detail screen: a scaffold whose top bar comes from TemplateDI, with the sponsor
 * logo and a back callback, above a white, vertically scrolling column of content blocks.
 * SponsorDetailSuccessView sorts the blocks by their attribute position and passes each one to
 * BlockFactory. BlockFactory uppercases the block's type id, matches it to a SponsorBlockTypesList
 * constant by name, and calls the matching block composable with only the attributes that type
 * uses. Blocks whose type is unknown, or that lack a required attribute, add nothing to the
 * column.
 */
package com.pelnelor.sdk.components.sponsorDetail.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnelor.core.model.SponsorBlock
import com.pelnelor.core.model.SponsorBlockTypesList
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorImageAndTextBlock
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorImageBlock
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorImageWithTextBlock
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorTextAndImageBlock
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorTextBlock
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorTitleBlock
import com.pelnelor.sdk.components.sponsorDetail.success.sponsorBlock.SponsorVideoBlock
import com.pelnelor.sdk.components.sponsorDetail.success.topBar.SponsorDetailTopBarParameters
import com.pelnelor.sdk.di.TemplateDI
import java.util.Locale

/**
 * Renders every block in the list, so an empty list gives only the top bar over an empty white
 * scroll area.
 */
@Composable
fun SponsorDetailSuccessView(
    sponsorBlocks: List<SponsorBlock>,
    previous: () -> Unit,
    sponsorLogo: String?
) {
    // remember(previous) rebuilds the wrapping lambda only when previous changes, so the top bar
    // gets the same callback instance across recompositions. In the column modifiers, background
    // comes before padding, so the white also fills the padded area. Both paddings come after
    // verticalScroll, so they apply inside the scrolled content, and the 100.dp bottom gap scrolls
    // with the blocks.
    Scaffold(
        topBar = {
            TemplateDI.sponsorDetail.success.topBar.view.Content(params = SponsorDetailTopBarParameters(sponsorLogo, remember(previous) { { previous() } }))
        }
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .background(Colors.white)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp)
                .padding(paddingValue)
        ) {
            // Blocks with a null position sort first. The sort is stable, so blocks with equal
            // positions keep their input order.
            val sortedSponsorBlocks = sponsorBlocks.sortedBy { it.attributes?.position }
            // For example, blocks with positions 2, null and 1 render in the order null, 1, 2.
            sortedSponsorBlocks.forEach { BlockFactory(it) }
        }
    }
}

/**
 * Emits at most one block composable for the given block. It reads attributes again in each
 * branch, so a null attributes object renders nothing for every type.
 */
@Composable
internal fun BlockFactory(sponsorBlock: SponsorBlock) {
    // A block without a type id renders nothing.
    sponsorBlock.relationships?.sponsorBlockType?.data?.id?.let {
        // An id that matches no constant gives null, which the else branch below renders as
        // nothing, as it does for listed constants without a case here. Locale.ROOT keeps the
        // uppercasing independent of the device language.
        when(SponsorBlockTypesList.values().firstOrNull { type -> type.name == it.uppercase(Locale.ROOT) }) {
            // Both title sizes use the same composable and never receive backgroundColor.
            SponsorBlockTypesList.TITLE,
            SponsorBlockTypesList.SMALL_TITLE -> {
                // Title and text blocks with null content are skipped.
                sponsorBlock.attributes?.content?.let {
                    content ->
                    SponsorTitleBlock(content)
                }
            }
            // Picture blocks use only pictureUrl. Any content on them is ignored.
            SponsorBlockTypesList.PICTURE,
            SponsorBlockTypesList.SMALL_PICTURE -> {
                sponsorBlock.attributes?.pictureUrl?.let {
                    pictureUrl ->
                    SponsorImageBlock(pictureUrl)
                }
            }
            // backgroundColor is passed even when it is null, so SponsorTextBlock must accept a
            // missing color.
            SponsorBlockTypesList.TEXT,
            SponsorBlockTypesList.SMALL_TEXT -> {
                sponsorBlock.attributes?.content?.let {
                    content ->
                    SponsorTextBlock(content, sponsorBlock.attributes?.backgroundColor)
                }
            }
            // Combined blocks need both content and pictureUrl. If either is missing, the block is
            // skipped.
            SponsorBlockTypesList.IMAGE_AND_TEXT -> {
                sponsorBlock.attributes?.content?.let {
                    content ->
                    sponsorBlock.attributes?.pictureUrl?.let {
                        pictureUrl ->
                        SponsorImageAndTextBlock(content, pictureUrl, sponsorBlock.attributes?.backgroundColor)
                    }
                }
            }
            // This branch has the same requirements as IMAGE_AND_TEXT and differs only in the
            // composable it calls.
            SponsorBlockTypesList.TEXT_AND_IMAGE -> {
                sponsorBlock.attributes?.content?.let {
                    content ->
                    sponsorBlock.attributes?.pictureUrl?.let {
                        pictureUrl ->
                        SponsorTextAndImageBlock(content, pictureUrl, sponsorBlock.attributes?.backgroundColor)
                    }
                }
            }
            SponsorBlockTypesList.IMAGE_WITH_TEXT -> {
                sponsorBlock.attributes?.content?.let {
                    content ->
                    sponsorBlock.attributes?.pictureUrl?.let {
                        pictureUrl ->
                        SponsorImageWithTextBlock(content, pictureUrl, sponsorBlock.attributes?.backgroundColor)
                    }
                }
            }
            // Video blocks need only videoUrl. The else branch after this one emits an empty Box,
            // so an unmatched type still produces a node in the column.
            SponsorBlockTypesList.VIDEO -> {
                sponsorBlock.attributes?.videoUrl?.let { videoUrl ->
                    SponsorVideoBlock(videoUrl)
                }
            }
            else -> Box {}
        }
    }
}
