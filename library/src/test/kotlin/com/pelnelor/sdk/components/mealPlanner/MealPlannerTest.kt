package com.pelnelor.sdk.components.mealPlanner

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import com.pelnelor.core.Mealz
import com.pelnelor.core.base.mvi.BasicUiState
import com.pelnelor.core.data.repository.BudgetRepository
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.localisation.Localisation
import com.pelnelor.core.usecase.mealPlanner.AddRecipesByIdsToMealPlannerUseCase
import com.pelnelor.core.usecase.mealPlanner.AddRecipesByIdsToMealPlannerUseCaseInput
import com.pelnelor.core.viewModels.mealPlanner.form.MealPlannerFormViewModel
import com.pelnelor.core.viewModels.mealPlanner.meals.MealPlannerMealsViewModel
import com.pelnelor.sdk.components.ScreensHost
import com.pelnelor.sdk.components.mealPlanner.form.MealPlannerForm
import com.pelnelor.sdk.components.mealPlanner.meals.MealPlanner
import com.pelnelor.sdk.components.mealPlanner.basketPreview.MealPlannerBasketPreview
import com.pelnelor.sdk.components.mealPlanner.recap.MealPlannerRecap
import com.pelnelor.sdk.components.mealPlanner.replaceRecipePage.MealPlannerReplaceRecipePage
import com.pelnelor.sdk.components.price.formatPrice
import com.pelnelor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The meal planner against the stand-in server: form, plan, replace page, basket, basket preview and recap. */
@RunWith(RobolectricTestRunner::class)
class MealPlannerTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    companion object {
        private var server: StubServer? = null
        // A stand-in already listening (started by an earlier test class) is kept; one still shutting down is waited for.
        @BeforeClass @JvmStatic fun startServer() {
            repeat(20) { server = runCatching { StubServer.start(3000) }.getOrNull() ?: return@repeat Thread.sleep(100); return }
        }
        @AfterClass @JvmStatic fun stopServer() { server?.stop() }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Debounced listeners run on the main looper's clock, which moves only when the test moves it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "timed out on " + compose.onRoot().printToString() }
            Thread.sleep(20)
        }
    }

    /** Starts the library (once per process) with a DEV key, a fresh user at store 1 and a 40 € plan for 3 meals, 4 guests. */
    private fun startLibrary() {
        ScreensHost.start("planner-${System.nanoTime()}")
        idleUntil { MiamDI.pointOfSaleStore.posId == "1" && MiamDI.basketStore.basket != null }
        BudgetRepository.budget = 40
        BudgetRepository.guestCount = 4
        BudgetRepository.mealCount = 3
    }

    private fun plannedTotal(): Double {
        val meals = MealPlannerMealsViewModel()
        idleUntil { meals.currentState.meals is BasicUiState.Success }
        return meals.currentState.totalPrice
    }

    @Test
    fun formGetsAPlanWithinBudget() {
        startLibrary()
        var planned: List<String>? = null
        compose.runOnUiThread { compose.activity.setContentView(MealPlannerForm(compose.activity).apply { bind { planned = it } }) }
        compose.onNodeWithText(Localisation.Budget.continueTitle.localised).performClick()
        idleUntil { planned != null }
        assertTrue(planned!!.size in 1..3)
        assertTrue(plannedTotal() in 0.01..40.0)
    }

    @Test
    fun aSmallBudgetLowersTheMealCountToWhatItAllows() {
        startLibrary()
        val form = MealPlannerFormViewModel()
        val max = server!!.catalog.planMax("1", 4, 12.0)
        assertTrue(max in 1..2)
        form.getRecipesMaxCountForBudgetConstraint(12, 4)
        idleUntil { form.currentState.recipeMaxCount == max }
        assertEquals(max, form.currentState.numberOfMeals)
        assertEquals(max, BudgetRepository.mealCount)
    }

    /** A new budget in the planner's toolbar works out the meal cap again for the plan's guests, not its meal count. */
    @Test
    fun theToolbarCapsTheMealsForThePlansGuests() {
        startLibrary()
        BudgetRepository.guestCount = 1
        val planner = MealPlanner(compose.activity)
        compose.runOnUiThread { compose.activity.setContentView(planner) }
        compose.onNode(hasSetTextAction()).performTextReplacement("25")
        idleUntil { planner.formViewModel.currentState.recipeMaxCount == server!!.catalog.planMax("1", 1, 25.0) }
        assertEquals(3, planner.formViewModel.currentState.numberOfMeals)
    }

    @Test
    fun confirmingThePlanAddsItsRecipesToTheBasket() {
        startLibrary()
        val plan = runBlocking { MealPlannerFormViewModel().getRecipesForBudgetConstraint(40, 3, 4) }
        val total = plannedTotal()
        compose.runOnUiThread { compose.activity.setContentView(MealPlanner(compose.activity)) }
        val addAll = "Ajouter tous les produits au panier"
        // The footer slides in once the planned meals are priced.
        compose.waitUntil(15_000) { compose.onAllNodesWithText(addAll).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(addAll).performClick()
        idleUntil { Mealz.basket.recipeCountInBasket == plan.size }
        assertEquals(total, MiamDI.basketStore.basket!!.attributes!!.totalPrice.toDouble(), 0.01)
    }

    @Test
    fun aMealIsReplacedFromTheReplacePage() {
        startLibrary()
        val plan = runBlocking { MealPlannerFormViewModel().getRecipesForBudgetConstraint(40, 3, 4) }
        var back = false
        // The host opens the replace page for the slot the planner hands it.
        val planner = MealPlanner(compose.activity).apply {
            goToRecipeSelector = { slot ->
                compose.activity.setContentView(MealPlannerReplaceRecipePage(compose.activity).apply { index = slot; bind { back = true } })
            }
        }
        compose.runOnUiThread { compose.activity.setContentView(planner) }
        idleUntil { compose.onAllNodesWithText(Localisation.Budget.changeRecipe.localised).fetchSemanticsNodes().size == plan.size }
        compose.onAllNodesWithText(Localisation.Budget.changeRecipe.localised)[0].performClick()
        // The page offers other recipes that fit in what the budget leaves for this slot.
        val others = server!!.catalog.recipes.values.filter { it.id !in plan }
        idleUntil { others.any { compose.onAllNodesWithText(it.title).fetchSemanticsNodes().isNotEmpty() } }
        val chosen = others.first { compose.onAllNodesWithText(it.title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(chosen.title).performClick()
        idleUntil { back && MiamDI.mealPlannerStore.state.value.recipeIds.firstOrNull() == chosen.id }
        assertEquals(plan.drop(1), MiamDI.mealPlannerStore.state.value.recipeIds.drop(1))
        assertTrue(plannedTotal() <= 40.0)
    }

    /** A meal replaced while the planner stays on screen, as from a replace page laid over it, shows its new card. */
    @Test
    fun aMealReplacedUnderTheShownPlannerShowsItsNewCard() {
        startLibrary()
        val plan = runBlocking { MealPlannerFormViewModel().getRecipesForBudgetConstraint(40, 3, 4) }
        compose.runOnUiThread { compose.activity.setContentView(MealPlanner(compose.activity)) }
        val recipes = server!!.catalog.recipes
        idleUntil { compose.onAllNodesWithText(recipes[plan[0]]!!.title).fetchSemanticsNodes().isNotEmpty() }
        val other = recipes.values.first { it.id !in plan }
        AddRecipesByIdsToMealPlannerUseCase()(AddRecipesByIdsToMealPlannerUseCaseInput(index = 0, newRecipeId = other.id))
        idleUntil { compose.onAllNodesWithText(other.title).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun thePreviewListsThePlannedProductsThenTheRecapShowsTheTotal() {
        startLibrary()
        val plan = runBlocking { MealPlannerFormViewModel().getRecipesForBudgetConstraint(40, 3, 4) }
        val meals = MealPlannerMealsViewModel()
        idleUntil { meals.currentState.meals is BasicUiState.Success }
        val total = meals.currentState.totalPrice.formatPrice()
        meals.addRecipesToGroceriesList()
        idleUntil { Mealz.basket.recipeCountInBasket == plan.size }
        var confirmed = false
        compose.runOnUiThread {
            compose.activity.setContentView(MealPlannerBasketPreview(compose.activity).apply { onComfirmBasket = { confirmed = true } })
        }
        // Each planned recipe's row counts the products found for its ingredients once they are priced.
        val counts = plan.map { Localisation.Basket.articles(server!!.catalog.recipes[it]!!.ingredients.size).localised }
        idleUntil { counts.all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // The footer ignores Finalize while a row is still processing, so the tap is made again until it is taken.
        idleUntil { confirmed || false.also { compose.onNodeWithText(Localisation.Budget.mealPlannerFinalize.localised).performClick() } }
        compose.runOnUiThread { compose.activity.setContentView(MealPlannerRecap(compose.activity)) }
        idleUntil { compose.onAllNodesWithText(total).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(Localisation.Budget.mealPlannerMealsFor(plan.size).localised).assertExists()
    }
}
