package com.pelnelor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the recipe suggestions call. */
@Serializable
data class SuggestionsCriteria(
    @SerialName("shelf_ingredients_ids") val shelfIngredientsIds: List<String>? = null,
    @SerialName("current_ingredients_ids") val currentIngredientsIds: List<String>? = null,
    @SerialName("basket_ingredients_ids") val basketIngredientsIds: List<String>? = null,
    @SerialName("group_id") val groupId: String? = null,
)

/** Body of the supplier webhook: the basket token, its status and the paid price. */
@Serializable
data class SupplierNotificationWrapper(val token: String, val status: String, val price: String? = null)

data class CatalogCategory(val id: String, val title: String)

/** A product of the host's own basket. */
data class SupplierProduct(val id: String, val quantity: Int, val name: String? = null, val imageURL: String? = null)

data class CatalogFilterOptions(val name: String, val uiLabel: String, var isSelected: Boolean = false)

data class CheckableTag(val tag: Tag, val isChecked: Boolean = false)
