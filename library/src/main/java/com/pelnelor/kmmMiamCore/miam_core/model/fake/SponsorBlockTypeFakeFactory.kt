/*
 * Builds SponsorBlockType objects for tests: create() with no arguments gives id FAKE_ID,
 * attributes named FAKE_NAME from createAttributes(), and null relationships.
 */
package com.pelnelor.kmmMiamCore.miam_core.model.fake

import com.pelnelor.core.model.SponsorBlockType
import com.pelnelor.core.model.SponsorBlockTypeAttributes
import com.pelnelor.core.model.SponsorBlockTypeRelationships

object SponsorBlockTypeFakeFactory {
    const val FAKE_ID = "sponsorBlockUUID"
    const val FAKE_NAME = "sponsorName"

    /**
     * The attributes default is evaluated on each call, so every create() gets a new attributes
     * object; passing null explicitly leaves attributes null.
     */
    fun create(
        id: String = FAKE_ID,
        attributes: SponsorBlockTypeAttributes? = createAttributes(),
        relationships: SponsorBlockTypeRelationships? = null,
    ): SponsorBlockType {
        return SponsorBlockType(
            id = id,
            attributes = attributes,
            relationships = relationships
        )
    }

    fun createAttributes(
        name: String = FAKE_NAME
    ): SponsorBlockTypeAttributes {
        return SponsorBlockTypeAttributes(
            name = name
        )
    }

}
