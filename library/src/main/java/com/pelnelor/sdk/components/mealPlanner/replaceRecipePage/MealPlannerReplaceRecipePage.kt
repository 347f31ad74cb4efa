/*
 * A Compose view that can sit in a classic View hierarchy shows recipes from its own view model in
 * a grid and, on a tap, hands the chosen recipe to that view model before running a host callback.
 * The host creates the view, sets numberOfColumns and index, and calls bind to supply the
 * callback. On entering composition, Content registers the view model's listeners and collects its
 * uiState; the recipes resource from that state picks what is drawn. A full-screen filter overlay
 * replaces the grid while isFilterOpened is true.
 */
package com.pelnelor.sdk.components.mealPlanner.replaceRecipePage

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.viewModels.defaultViewModel.recipesPageViewModel.RecipesPageContract
import com.pelnelor.core.viewModels.mealPlanner.replaceRecipePage.MealPlannerReplaceRecipePageViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState
import com.pelnelor.sdk.components.baseComponent.filter.Filter

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that View inflation and
 * code callers expect, passing null and 0 for omitted arguments.
 */
public class MealPlannerReplaceRecipePage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Read only when the grid composes. It is a plain property, not Compose state, so a change
     * after the first composition shows only once something else causes a recomposition.
     */
    public var numberOfColumns: Int = 2

    /**
     * Each view instance creates and owns its view model; Content ties the listener registration
     * and disposal to this view's composition.
     */
    private val mealPlannerReplaceRecipePageVM: MealPlannerReplaceRecipePageViewModel =
        MealPlannerReplaceRecipePageViewModel()

    /**
     * Starts as a no-op, so a tap before bind still reaches the view model call but navigates
     * nowhere.
     */
    private var goToBackToMeals: () -> Unit = {}

    /**
     * Passed as the second argument to addRecipeToMealPlanner, and read at tap time, so the latest
     * value set by the host is the one used.
     */
    public var index: Int = 0

    /**
     * Only stores the callback, with no effect on composition; a later call replaces the earlier
     * one, and the click handler reads the field on each tap.
     */
    public fun bind(
        goToBackToMeals: () -> Unit,
    ) {
        this.goToBackToMeals = goToBackToMeals
    }

    @Composable
    override fun Content() {
        // Keyed on Unit, the effect does not restart on recomposition: listeners are registered
        // once per entry into composition and disposed when the view leaves it, so a view that
        // re-enters registers them again.
        DisposableEffect(Unit) {
            mealPlannerReplaceRecipePageVM.registerListeners()
            onDispose {
                mealPlannerReplaceRecipePageVM.dispose()
            }
        }

        // Each new state emitted by uiState triggers a recomposition that redraws from
        // contentState.value.
        val contentState: State<RecipesPageContract.State> =
            mealPlannerReplaceRecipePageVM.uiState.collectAsState()

        // Survives recomposition but resets to closed whenever the view leaves and re-enters
        // composition.
        var isFilterOpened by remember { mutableStateOf(false) }

        fun closeModal() {
            isFilterOpened = false
        }

        // A new Filter is built on every recomposition; its two lambdas only flip isFilterOpened,
        // which is what shows or hides the overlay below.
        val filter = Filter(
            "Meal Planner",
            { isFilterOpened = true },
            { closeModal() },
        )

        Box {
            // Declared before the Scaffold, yet zIndex 10 draws the overlay on top, and its white
            // background hides the grid while it is open.
            if (isFilterOpened) {
                Box(
                    modifier = Modifier
                        .background(color = Colors.white)
                        .fillMaxSize()
                        .zIndex(10f),
                ) {
                    filter.Content()
                }
            }
            // The top bar is a 65 dp row holding only an empty 60 dp box, so it reserves header
            // space and shows nothing clickable.
            Scaffold(
                topBar = {
                    Row(horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(65.dp)
                            .background(color = MaterialTheme.colors.background)) {
                        Box(contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .width(60.dp)
                                .fillMaxHeight()
                                .padding(start = Dimension.mPadding),
                            content = {})
                    }

                },
                backgroundColor = Color.Transparent,
            ) { contentPadding ->
                Column(
                    modifier = Modifier.padding(contentPadding),
                ) {
                    // Only the success case builds the grid, receiving the recipe list and a fixed
                    // isFetching of false; other resource states are left to
                    // ManagementResourceState.
                    ManagementResourceState(contentState.value.recipes, successView = {
                        BudgetPlannerRecipePickerView(
                            recipes = it,
                            isFetching = false,
                        )
                    })
                }
            }
        }
    }

    /**
     * Renders the recipes as clickable cards in a grid with numberOfColumns columns, each showing
     * an image, a title and an optional price line.
     */
    @Composable
    private fun BudgetPlannerRecipePickerView(
        recipes: List<Recipe>,
        isFetching: Boolean,
    ) {
        // remember keeps the value from the first composition, so a different isFetching argument
        // on later recompositions does not reset it.
        var isFetching by remember { mutableStateOf(isFetching) }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Items are addressed by position: the item lambda's index shadows the class property,
            // which is why the click handler reaches the page index through
            // this@MealPlannerReplaceRecipePage. With 5 recipes and 2 columns the grid lays out 3
            // rows, the last holding one card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(numberOfColumns),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(Dimension.mPadding, Alignment.Top),
                horizontalArrangement = Arrangement.spacedBy(Dimension.mPadding, Alignment.Start),
                content = {
                    items(recipes.count()) { index ->
                        Card(
                            shape = RoundedCornerShape(12.dp),
                            elevation = 0.dp,
                            backgroundColor = Colors.white,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(shape = RoundedCornerShape(12.dp))
                                .background(Colors.white)
                                .clickable {
                                    // The chosen recipe takes the planner slot this page was opened for.
                                    mealPlannerReplaceRecipePageVM.addRecipeToMealPlanner(recipes[index].id, this@MealPlannerReplaceRecipePage.index)
                                    // Runs after the view model call, so the host navigates away
                                    // only once the recipe id and page index have been handed
                                    // over.
                                    goToBackToMeals()
                                }
                        ) {
                            // The inner card rounds only the top corners and holds the image above
                            // the text column.
                            Card(
                                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                                elevation = 0.dp,
                                backgroundColor = Colors.white,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Colors.white)
                            ) {
                                Column {
                                    // A null attributes gives a null model; the dark primary
                                    // background then fills the 145 dp area, as it does while an
                                    // image loads. Crop scales the image to cover the full width
                                    // and height.
                                    AsyncImage(
                                        model = recipes[index].attributes?.mediaUrl,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(145.dp)
                                            .clip(shape = RoundedCornerShape(12.dp))
                                            .background(color = Colors.darkPrimary),
                                        contentDescription = "",
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                            }
                            Column {
                                // With minLines and maxLines both 2, every title takes two lines
                                // and longer ones end in an ellipsis, so cards in a row stay the
                                // same height; a missing title shows as blank.
                                Text(
                                    text = recipes[index].attributes?.title ?: "",
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Start,
                                    minLines = 2,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    color = Colors.szGreyMack,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = Dimension.mLargePadding,
                                            vertical = Dimension.mSmallPadding
                                        )
                                        .height(33.dp)
                                        .background(color = Colors.white)
                                )
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = Dimension.mLargePadding,
                                            vertical = Dimension.mSmallPadding
                                        )
                                        .background(color = Colors.white)
                                ) {
                                    // When attributes or price is null the when matches nothing
                                    // and the string stays empty, leaving a blank 15 dp line.
                                    Text(buildAnnotatedString {
                                        when {
                                            recipes[index].attributes?.price != null -> {
                                                withStyle(
                                                    SpanStyle(
                                                        fontWeight = FontWeight(800),
                                                        fontSize = 14.sp,
                                                        letterSpacing = 0.sp,
                                                        color = Colors.green
                                                    )
                                                ) {
                                                    // Only the currency sign gets the bold green span;
                                                    // the amount that follows uses the Text's default
                                                    // style.
                                                    append("$")
                                                }
                                                // For a pricePerServe of 2.5 the line reads "$2.5",
                                                // with the sign styled and the number plain, and no
                                                // extra formatting or rounding applied.
                                                append("${recipes[index].attributes?.price?.pricePerServe}")
                                            }
                                        }
                                    },
                                        modifier = Modifier
                                            .height(15.dp)
                                            .background(color = Colors.white))
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
