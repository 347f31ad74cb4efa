/*
 * Fixed set of ten constant names for sponsor block types, from TITLE to VIDEO.
 */
package com.pelnelor.core.model

enum class SponsorBlockTypesList {
    TITLE,
    SMALL_TITLE,
    PICTURE,
    SMALL_PICTURE,
    IMAGE_WITH_TEXT,
    IMAGE_AND_TEXT,
    TEXT_AND_IMAGE,
    TEXT,
    SMALL_TEXT,
    VIDEO
}
