/*
 * Models sponsors, their content blocks and block types as JSON:API records. Sponsors reach their
 * blocks, and blocks their type, through relationships filled from included records;
 * isAnKnownBlockType then checks the type's id against SponsorBlockTypesList.
 */
package com.pelnelor.core.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sponsors")
data class Sponsor(
    override val id: String,
    override val attributes: SponsorAttributes? = null,
    override val relationships: SponsorRelationships? = null,
) : Record() {
    companion object : AttributesField(Sponsor::class)
}

@Serializable
data class SponsorAttributes(
    val name: String? = null,
    @SerialName("logo-url") val logoUrl: String? = null,
) : Attributes()

@Serializable
@SerialName("sponsor-blocks")
data class SponsorBlock(
    override val id: String,
    override val attributes: SponsorBlockAttributes? = null,
    override val relationships: SponsorBlockRelationships? = null,
) : Record() {
    /**
     * As for Sponsor above, the companion object is an AttributesField for this class.
     */
    companion object : AttributesField(SponsorBlock::class)

    /** True when the block's type id names a [SponsorBlockTypesList] constant. */
    fun isAnKnownBlockType(): Boolean {
        /**
         * A missing relationship, record or id gives false; Locale.ROOT keeps the upper-casing the
         * same whatever the device locale.
         */
        val type = relationships?.sponsorBlockType?.data?.id?.uppercase(Locale.ROOT) ?: return false
        /**
         * Compares against enum constant names exactly, so an id matches only if its upper-cased
         * form equals a name.
         */
        return SponsorBlockTypesList.entries.any { it.name == type }
    }
}

@Serializable
data class SponsorBlockAttributes(
    val position: Int? = null,
    val content: String? = null,
    @SerialName("picture-url") val pictureUrl: String? = null,
    @SerialName("video-url") val videoUrl: String? = null,
    @SerialName("background-color") val backgroundColor: String? = null,
) : Attributes()

@Serializable
@SerialName("sponsor-block-types")
data class SponsorBlockType(
    override val id: String,
    override val attributes: SponsorBlockTypeAttributes? = null,
    override val relationships: SponsorBlockTypeRelationships? = null,
) : Record()
