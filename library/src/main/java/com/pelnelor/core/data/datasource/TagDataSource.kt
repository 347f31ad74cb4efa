/*
 * Declares suspending tag lookups: autocomplete by search text, fetch by id, and filtered listing.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.model.Tag

interface TagDataSource {
    suspend fun autocompleteTag(searchStr: String): List<Tag>
    suspend fun getTagById(id: String): Tag
    suspend fun getTags(filters: Map<String, String>): List<Tag>
}
