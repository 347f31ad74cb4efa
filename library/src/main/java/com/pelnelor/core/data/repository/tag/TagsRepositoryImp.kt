/*
 * Forwards tag lookups to the tag data source: autocomplete by search text, one tag by id, or tags
 * matching a filter map.
 */
package com.pelnelor.core.data.repository.tag

import com.pelnelor.core.data.datasource.TagDataSource
import com.pelnelor.core.model.Tag

class TagsRepositoryImp(private val tagDataSource: TagDataSource) {
    suspend fun autocompleteTag(searchStr: String): List<Tag> = tagDataSource.autocompleteTag(searchStr)
    suspend fun getTagById(id: String): Tag = tagDataSource.getTagById(id)
    suspend fun getTags(filters: Map<String, String>): List<Tag> = tagDataSource.getTags(filters)
}
