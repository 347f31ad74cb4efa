/*
 * Holds nullable composable slots grouped by screen. A screen reads its slot, and when the slot is
 * set it calls it with positional arguments instead of drawing its default, as CatalogHeader does
 * with catalogHeader. The lambda types have no parameter names, so the order given in the group
 * comments is the contract. Two String or two () -> Unit parameters can be swapped and still
 * compile. The slots are plain vars, not Compose state, so assign them before the screens compose.
 */
package com.pelnelor.kmm_miam_sdk.android.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.pelnelor.core.model.BasketEntry
import com.pelnelor.core.model.BasketPreviewLine
import com.pelnelor.core.model.CheckableTag
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.RecipeStep
import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.viewModels.recipe.RecipeViewModel

/** Host-supplied replacements for parts of the older screens; null keeps the built-in view. */
object Template {
    // catalog: filter, search, preferences, favorite, back, active filter count, showFullHeader, isFavorite
    var catalogHeader: (@Composable (() -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Int, Boolean, Boolean) -> Unit)? = null
    /**
     * The two trailing callbacks share one type, so the compiler cannot tell them apart.
     */
    var catalogSearchTemplate: (@Composable (String, (String) -> Unit, () -> Unit, () -> Unit) -> Unit)? = null
    var catalogLoaderTemplate: (@Composable () -> Unit)? = null
    var catalogFavoritEmptyTemplate: (@Composable (() -> Unit) -> Unit)? = null
    var catalogSearchResultEmptyTemplate: (@Composable (() -> Unit, String) -> Unit)? = null

    // recipe details
    var recipeDetailHeaderTemplate: (@Composable (() -> Unit, Recipe) -> Unit)? = null
    /**
     * Gets both the Recipe and its RecipeViewModel, plus two callbacks of the same type.
     */
    var recipeDetailFooterTemplate: (@Composable (Recipe, RecipeViewModel, () -> Unit, () -> Unit) -> Unit)? = null
    var recipeDetailInfosTemplate: (@Composable (() -> Unit, Recipe) -> Unit)? = null
    var recipeDetailIngredientTemplate: (@Composable (Recipe, RecipeViewModel) -> Unit)? = null
    var recipeDetailStepsTemplate: (@Composable (List<RecipeStep>, RecipeViewModel) -> Unit)? = null
    var recipeDetailSponsorBannerTemplate: (@Composable (Sponsor, (Sponsor) -> Unit) -> Unit)? = null
    var recipeLoaderTemplate: (@Composable () -> Unit)? = null

    // item selector: back; selected item; options and the cell of one option
    var productSelectorHeaderTemplate: (@Composable (() -> Unit) -> Unit)? = null
    var currentProductTemplate: (@Composable (BasketPreviewLine) -> Unit)? = null
    /**
     * The second parameter is itself composable, so the template must call it from its own
     * composable body, for example once for each line of the list.
     */
    var productOptionListTemplate: (@Composable (List<BasketPreviewLine>, @Composable (BasketPreviewLine) -> Unit) -> Unit)? = null

    // my meal
    var myMealLoaderTemplate: (@Composable () -> Unit)? = null
    var myMealEmptyTemplate: (@Composable (() -> Unit) -> Unit)? = null
    /**
     * The Boolean comes first, then two callbacks of the same type.
     */
    var myMealRecipeExpendableAction: (@Composable (Boolean, () -> Unit, () -> Unit) -> Unit)? = null

    // basket preview
    var basketPreviewLoadingTemplate: (@Composable () -> Unit)? = null
    var basketPreviewHeaderTemplate: (@Composable (RecipeViewModel, () -> Unit, () -> Unit) -> Unit)? = null
    var basketPreviewLineFooterTemplate: (@Composable (() -> Unit, () -> Unit) -> Unit)? = null
    // name, description, picture, price, price per guest, guests, loading, open detail, guests changed
    var basketPreviewRecipeLineTemplate: (@Composable (String, String, String, String, String, Int, Boolean, () -> Unit, (Int) -> Unit) -> Unit)? = null
    // name, description, picture, count, recipes sharing it, price, items, updating entry id, delete, replace, quantity changed
    var basketPreviewProductLine: (@Composable (String, String, String, Int?, String, String, Int, String?, () -> Unit, () -> Unit, (Int) -> Unit) -> Unit)? = null
    var basketPreviewExpendHeaderTemplate: (@Composable (Boolean, String, () -> Unit) -> Unit)? = null
    /**
     * The action is nullable, so a template must handle null, for example by drawing the row
     * without a click.
     */
    var basketPreviewExpendRowTemplate: (@Composable ((() -> Unit)?, String) -> Unit)? = null
    var basketPreviewNotFoundTemplate: (@Composable (List<BasketEntry>) -> Unit)? = null
    /**
     * Unlike the not-found slot, this one and the removed slot get a callback that takes one
     * BasketEntry at a time.
     */
    var basketPreviewOftenDeletedTemplate: (@Composable (List<BasketEntry>, (BasketEntry) -> Unit) -> Unit)? = null
    var basketPreviewRemovedTemplate: (@Composable (List<BasketEntry>, (BasketEntry) -> Unit) -> Unit)? = null

    // preferences
    var guestPreferencesSectionTemplate: (@Composable (Int?, (Int) -> Unit) -> Unit)? = null
    var dietPreferencesSectionTemplate: (@Composable (List<CheckableTag>, (String) -> Unit) -> Unit)? = null
    var equipmentPreferencesSectionTemplate: (@Composable (List<CheckableTag>, (String) -> Unit) -> Unit)? = null
    /**
     * Has the same list and tag callback as diet and equipment, plus two more callbacks of one
     * type.
     */
    var ingredientPreferencesSectionTemplate: (@Composable (List<CheckableTag>, (String) -> Unit, () -> Unit, () -> Unit) -> Unit)? = null
    var preferencesHeaderTemplate: (@Composable (() -> Unit) -> Unit)? = null
    var preferencesFooterTemplate: (@Composable (() -> Unit, () -> Unit, Int) -> Unit)? = null
    /**
     * Receives and returns TextFieldValue rather than String, so the caret and the selection pass
     * through along with the text.
     */
    var searchPreferencesTemplate: (@Composable (() -> Unit, TextFieldValue, (TextFieldValue) -> Unit) -> Unit)? = null
    var searchResultRowPreferencesTemplate: (@Composable (() -> Unit, String) -> Unit)? = null
}
