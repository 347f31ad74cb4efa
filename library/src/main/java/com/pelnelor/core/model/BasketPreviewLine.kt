package com.pelnelor.core.model

/** The entries of a recipe line, grouped as the older basket preview shows them. */
data class LineEntries(
    val found: List<BasketEntry> = emptyList(),
    val notFound: List<BasketEntry> = emptyList(),
    val oftenDeleted: List<BasketEntry> = emptyList(),
    val removed: List<BasketEntry> = emptyList(),
    val withErrors: List<BasketEntry> = emptyList(),
)

/** A line of the older basket preview: a recipe with its entries, or a single entry. */
data class BasketPreviewLine(
    val id: String?,
    val record: Record,
    val isRecipe: Boolean,
    val title: String,
    val picture: String,
    val bplDescription: List<String>,
    val price: Double,
    val count: Int,
    val recipesCount: Int = 0,
    val inlineTag: String? = null,
    val entries: LineEntries? = null,
    val isDeleting: Boolean = false,
) {
    companion object {
        fun fromBasketEntry(entry: BasketEntry): BasketPreviewLine {
            val item = entry.selectedItem?.attributes
            return BasketPreviewLine(
                id = entry.id,
                record = entry,
                isRecipe = false,
                title = item?.name ?: entry.name,
                picture = item?.image.orEmpty(),
                bplDescription = listOf(listOfNotNull(item?.capacityVolume, item?.capacityUnit).joinToString(" ")),
                price = entry.unitPrice,
                count = entry.quantity,
                recipesCount = entry.recipeCount,
                inlineTag = entry.recipeCount.takeIf { it > 1 }?.toString(),
            )
        }
    }
}
