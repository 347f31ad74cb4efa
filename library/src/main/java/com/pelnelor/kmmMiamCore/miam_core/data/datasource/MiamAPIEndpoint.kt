/*
 * Lists API endpoints, each holding its path string, such as "suppliers" for SUPPLIER.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

enum class MiamAPIEndpoint (val path: String){
    SUPPLIER("suppliers"),
    TAGS("tags"),

}
