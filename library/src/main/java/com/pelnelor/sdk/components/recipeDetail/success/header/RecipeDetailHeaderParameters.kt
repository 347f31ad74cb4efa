/*
 * Carries a header's title and the callback that closes the dialogue.
 */
package com.pelnelor.sdk.components.recipeDetail.success.header

data class RecipeDetailHeaderParameters(val title: String,
                                        val closeDialogue: () -> Unit)
