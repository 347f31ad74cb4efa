package com.pelnelor.core.model

import io.ktor.http.Url
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray

@Serializable
data class RecordCounterWrapper(var links : RecordLink,var data : JsonElement?=null) {
    // Estimates the total from the page size and page number of the "last" link
    val count: Int get() {
        // Null data throws; an empty array skips link parsing.
        return if(data!!.jsonArray.isEmpty())
            0
        else{
            val last=Url(links.last)
            val params=last.parameters
            val pagesize=params["page[size]"]?.toInt()?:0
            val pagenumber=params["page[number]"]?.toInt()?:0

            // Counts the last page as full: size 20, page 5 gives 100.
            pagesize*pagenumber
        }
    }
}
