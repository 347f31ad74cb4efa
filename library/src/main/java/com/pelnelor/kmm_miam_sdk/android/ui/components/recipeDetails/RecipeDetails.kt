/*
 * Renders a recipe's detail screen with Jetpack Compose. RecipeDetails watches the recipe view
 * model's state and, once the recipe resource succeeds, hands the recipe to RecipeDetailContent
 * along with the footer and guest-counter flags read from the router's current state.
 * RecipeDetailContent builds a Scaffold with a header, a footer or price bar, and a scrolling
 * body. Each section uses its Template override when one is set and otherwise the built-in
 * component. User actions become events: navigation goes to the router view model, and adding the
 * recipe or changing step goes to the recipe view model.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.pelnelor.core.viewModels.recipe.RecipeContract
import com.pelnelor.core.viewModels.recipe.RecipeViewModel
import com.pelnelor.core.viewModels.router.RouterOutletContract
import com.pelnelor.core.viewModels.router.RouterOutletViewModel
import com.pelnelor.core.model.Recipe
import com.pelnelor.core.model.Sponsor
import com.pelnelor.core.model.fake.RecipeFakeFactory
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton.LikeButton
import com.pelnelor.sdk.components.price.RecipePrice
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents.RecipeDetailFooter
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents.RecipeDetailSponsorBanner
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents.RecipeDetailSteps
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents.RecipeDetailsHeader
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents.RecipeDifficultyAndTiming
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.subComponents.RecipeIngredients
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.sdk.components.baseComponent.ManagementResourceState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RecipeDetails(
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    closeDialogue: () -> Unit,
    previous: () -> Unit
) {
    // collectAsState subscribes to uiState, so a new recipeState recomposes this function; the
    // router flags below are read from currentState each time the success view composes, not
    // subscribed to.
    val uiState by vmRecipeCard.uiState.collectAsState()
    // The success view requires a non-null recipe, and requireNotNull throws
    // IllegalArgumentException if a success carries null; the final empty lambda fills the next
    // positional parameter with content that draws nothing.
    ManagementResourceState(
        resourceState = uiState.recipeState,
        successView = { recipe: Recipe? ->
            RecipeDetailContent(
                recipe = requireNotNull(recipe),
                vmRecipeCard = vmRecipeCard,
                vmRouter = vmRouter,
                closeDialogue = closeDialogue,
                withBottomBar = vmRouter.currentState.showFooter,
                showGuestCounter = vmRouter.currentState.showGuestCounter
            )
        },
        { })
}

/**
 * Declares the action helpers as local functions so they can capture recipe and both view models,
 * then lays out the Scaffold; recipe.attributes must be non-null wherever the built-in header or
 * info section is used, because those paths dereference it with !!.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun RecipeDetailContent(
    recipe: Recipe,
    vmRecipeCard: RecipeViewModel,
    vmRouter: RouterOutletViewModel,
    closeDialogue: () -> Unit,
    withBottomBar: Boolean = true,
    showGuestCounter: Boolean = true
) {
    /**
     * Opens the product matching preview for the recipe
     */
    fun seeProductMatching() {
        // Only navigates; unlike buy, it sends no add event, so the preview opens without changing
        // the recipe state.
        vmRouter.setEvent(
            RouterOutletContract.Event.GoToPreview(recipe.id, vmRecipeCard)
        )
    }

    /**
     * Adds the recipe and displays the preview
     */
    fun buy() {
        // The add event is sent before navigation, and the same vmRecipeCard instance travels with
        // GoToPreview, so the preview works with the recipe state this screen just updated.
        vmRecipeCard.setEvent(RecipeContract.Event.OnAddRecipe)
        vmRouter.setEvent(RouterOutletContract.Event.GoToPreview(recipe.id, vmRecipeCard))
    }

    /**
     * Display sponsor's content
     *
     * @param sponsor
     */
    fun seeSponsorDetail(sponsor: Sponsor) {
        // Passes the sponsor object itself to the router, which handles showing the sponsor
        // content.
        vmRouter.setEvent(RouterOutletContract.Event.GoToSponsor(sponsor))
    }

    // One scroll state is shared by the header, which receives its current offset in pixels, and
    // the body column that it scrolls.
    val scrollState = rememberScrollState()
    // Every slot follows the same rule: a non-null Template entry replaces the default component
    // entirely.
    Scaffold(
        topBar = {
            val headerTemplate = Template.recipeDetailHeaderTemplate
            if (headerTemplate != null)
                headerTemplate({ closeDialogue() }, recipe)
            else
                RecipeDetailsHeader(recipe.attributes!!.title, scrollState.value, { closeDialogue() })
        },
        bottomBar = {
            if (withBottomBar) {
                // With withBottomBar false no bar is drawn, and only RecipePrice for the current
                // guest count appears in the bottom slot.
                BottomAppBar(backgroundColor = RecipeDetailsColor.footerSectionBackgroundColor) {
                    // Reading the template into a local val lets the null check smart-cast it
                    // before it is invoked.
                    val footerTemplate = Template.recipeDetailFooterTemplate
                    if (footerTemplate != null)
                        // A custom footer receives the whole recipe and view model, whereas the
                        // default footer gets only the id, guest count and isInCart from the view
                        // model's current state.
                        footerTemplate(
                            recipe,
                            vmRecipeCard,
                            { seeProductMatching() },
                            { buy() })
                    else
                        RecipeDetailFooter(
                            recipe.id,
                            vmRecipeCard.currentState.guest,
                            vmRecipeCard.currentState.isInCart,
                            { seeProductMatching() },
                            { buy() }
                        )
                }
            } else
                RecipePrice(recipeId = recipe.id, guestNumber = vmRecipeCard.currentState.guest)
        },
        content = { padding ->
            Column(
                modifier = RecipeDetailsStyle.mainColumnsContainer
                    .padding(padding)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /**Sponsor banners for recipe */
                if (recipe.isSponsored())
                    // Banners appear only for sponsored recipes, and the safe calls mean missing
                    // relationships or sponsor data yield no banners; each banner's
                    // onSeeProductMatchingClick routes to seeSponsorDetail with the sponsor it
                    // passes back.
                    recipe.relationships?.sponsors?.data?.forEach { sponsor ->
                        RecipeDetailSponsorBanner(
                            sponsor = sponsor,
                            onSeeProductMatchingClick = {
                                seeSponsorDetail(it)
                            })
                    }

                /**Recipe infos decoration (Image, favorite button, title, preparation and cooking time, and difficulty level) */
                val recipeDetailInfoTemplate = Template.recipeDetailInfosTemplate
                // The info template replaces the image, like row, divider, title and timing block
                // together, and it receives the close callback.
                if (recipeDetailInfoTemplate != null) {
                    recipeDetailInfoTemplate({ closeDialogue() }, recipe)
                } else {
                    //Recipe image
                    Image(
                        painter = rememberImagePainter(recipe.attributes!!.mediaUrl),
                        contentDescription = null,
                        modifier = RecipeDetailsStyle.recipeImageModifier,
                        contentScale = ContentScale.Crop
                    )

                    //Like button
                    ActionRow(vmRecipeCard.currentState.likeIsEnable, recipe.id)

                    Divider()

                    //Recipe title
                    Text(
                        text = recipe.attributes!!.title,
                        modifier = RecipeDetailsStyle.titleModifier,
                        textAlign = TextAlign.Left,
                        style = Typography.subtitleBold
                    )

                    //Infos sur le temps nécessaires et la difficulté
                    RecipeDifficultyAndTiming(
                        difficulty = recipe.attributes!!.difficulty!!,
                        totalTime = recipe.totalTime,
                        preparationTime = recipe.attributes!!.preparationTime,
                        cookingTime = recipe.attributes!!.cookingTime,
                        restingTime = recipe.attributes!!.restingTime
                    )
                }

                /**Ingredients section */
                val recipeDetailIngredientTemplate = Template.recipeDetailIngredientTemplate
                // showGuestCounter reaches only the default RecipeIngredients; a custom ingredient
                // template gets just the recipe and view model.
                if (recipeDetailIngredientTemplate != null) {
                    recipeDetailIngredientTemplate(
                        recipe,
                        vmRecipeCard
                    )
                } else
                    RecipeIngredients(recipe, vmRecipeCard, showGuestCounter)

                /**Steps section */
                val recipeDetailStepsTemplate = Template.recipeDetailStepsTemplate
                // Both branches get recipe.sortedStep; only the default tracks the active step,
                // reading it from current state and reporting taps as SetActiveStep events.
                if (recipeDetailStepsTemplate != null)
                    recipeDetailStepsTemplate(
                        recipe.sortedStep,
                        vmRecipeCard
                    )
                else {
                    RecipeDetailSteps(
                        steps = recipe.sortedStep,
                        activeStep = vmRecipeCard.currentState.activeStep,
                        setActiveStep = { step -> vmRecipeCard.setEvent(RecipeContract.Event.SetActiveStep(step)) }
                    )
                    // Vertical padding of 50.dp applies above and below, leaving 100dp of empty
                    // space at the end of the column; it is added only when the default steps view
                    // is used.
                    Spacer(modifier = Modifier.padding(vertical = 50.dp))
                }
            }
        }
    )
}

/**
 * Add actions for this recipe
 *
 * @param likeIsEnable
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionRow(likeIsEnable: Boolean, recipeId: String) {
    // When likes are disabled the function emits nothing, so no empty row takes up space.
    if (likeIsEnable) {
        Row(
            modifier = RecipeDetailsStyle.recipeDetailsActionsContainer,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A LikeButton is created, bound to the recipe id, and then its Content is composed
            // inside the row.
            LikeButton(RectangleShape).apply {
                bind(recipeId)
            }.Content()
        }
    }
}

/**
 * Preview for the detail body alone, fed a fake recipe instead of going through a resource state.
 */
@Preview
@Composable
fun RecipeDetailContentPreview() {
    // The outlet's viewModel serves both as the router and as the RecipeViewModel constructor
    // argument, so both view models are connected as they are in the app.
    val vmRouter = RouterOutlet()

    // The empty lambda fills closeDialogue positionally, and withBottomBar = false makes the
    // preview show the price instead of the footer bar.
    RecipeDetailContent(
        recipe = RecipeFakeFactory.create(),
        vmRecipeCard = RecipeViewModel(vmRouter.viewModel),
        vmRouter = vmRouter.viewModel,
        { },
        withBottomBar = false
    )
}
