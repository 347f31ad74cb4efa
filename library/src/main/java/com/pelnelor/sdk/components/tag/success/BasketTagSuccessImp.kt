/*
 * Renders a basket tag's success state as an underlined link built from parameters.recipes. If
 * there is not exactly one recipe, tapping the link opens a dialog that lists each recipe's title.
 * Content keeps a remembered boolean and passes the same MutableState to AllRecipeLinkDialog,
 * which clears it on dismiss, on its close row, or after a title is picked. parameters.goToDetails
 * is the only outward action, and it is handed down unchanged to the dialog.
 */
package com.pelnelor.sdk.components.tag.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ressource.Image as MiamImage
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

/** One recipe: its title opens its detail. Several: "in N recipes" opens the list of them. */
class BasketTagSuccessImp : BasketTagSuccess {
    @Composable
    override fun Content(parameters: BasketTagSuccessParameters) {
        // The flag lives across recompositions through remember, and setting it true recomposes
        // Content so the dialog is drawn below the link.
        val openRecipeLinkDialog = remember { mutableStateOf(false) }
        val recipes = parameters.recipes
        // singleOrNull gives null both for an empty list and for two or more recipes, so zero
        // recipes also shows the count text (with 0) and opens a dialog with no titles.
        val single = recipes.singleOrNull()
        // If the one recipe has null attributes, the title is null and the count text shows with
        // 1, yet a tap still goes to that recipe's details.
        Text(
            text = single?.attributes?.title
                ?: "${Localisation.Tag.preRecipeCount.localised} ${recipes.size} ${Localisation.Tag.postRecipeCount.localised}",
            modifier = Modifier.clickable { if (single != null) parameters.goToDetails(single) else openRecipeLinkDialog.value = true },
            style = Typography.link.copy(textDecoration = TextDecoration.Underline),
            color = Colors.primary,
        )
        // The dialog writes false to this same state object, which removes it on the next
        // recomposition.
        if (openRecipeLinkDialog.value) AllRecipeLinkDialog(openRecipeLinkDialog, recipes, parameters.goToDetails)
    }
}

@Composable
private fun AllRecipeLinkDialog(
    openRecipeLinkDialog: MutableState<Boolean>,
    recipes: List<Recipe>,
    goToDetails: (Recipe) -> Unit,
) {
    // Tapping outside or pressing back clears the shared flag without navigating.
    Dialog(onDismissRequest = { openRecipeLinkDialog.value = false }) {
        Card() {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "${Localisation.Tag.preRecipeCount.localised} ${recipes.size} ${Localisation.Tag.postRecipeCount.localised}",
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = Typography.bodyBold
                )
                recipes.forEach { recipe ->
                    recipe.attributes?.let {
                        Text(text = it.title,
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .clickable {
                                    goToDetails(recipe)
                                    openRecipeLinkDialog.value = false
                                },
                            style = Typography.link.copy(textDecoration = TextDecoration.Underline),
                            color = Colors.primary,
                        )
                    }
                }
                Divider()
                // The whole full-width row closes the dialog without navigating, and the icon sits
                // centred in it.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {  openRecipeLinkDialog.value = false }
                ) {
                    Image(
                        modifier = Modifier.align(Alignment.Center) ,
                        painter = painterResource(MiamImage.close),
                        contentDescription = "close button"
                    )
                }
            }
        }
    }
}
