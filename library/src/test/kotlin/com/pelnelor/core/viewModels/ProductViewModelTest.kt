/*
 * Takes a product through ProductViewModel from initial, to in the basket, to ignored. Setup runs
 * in order: select point of sale "1" for store-1, fetch its current basket into the basket store,
 * then fetch recipe 4 with relations and take its first ingredient, tagged with the recipe id.
 * Each event is followed by a wait on the view model's state rather than an immediate check.
 */
package com.pelnelor.core.viewModels

import com.pelnelor.core.base.state.ComponentUiState
import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.notifier.dynamicRecipeDetail.DynamicRecipeDetailNotifier
import com.pelnelor.core.store.PointOfSaleAction
import com.pelnelor.core.viewModels.product.ProductContract
import com.pelnelor.core.viewModels.product.ProductViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {
    @Before
    fun setUp() = Backend.start()

    @Test
    fun productIsAddedToTheBasketThenIgnored() {
        MiamDI.pointOfSaleStore.dispatch(PointOfSaleAction.SetPos("1", "store-1"))
        // The !! fails the test when the point of sale has no current basket.
        val basket = runBlocking { MiamDI.basketRepository.getCurrentBasketFromPos("1") }!!
        MiamDI.basketStore.setBasket(basket)
        val recipe = runBlocking { MiamDI.recipeRepository.getRecipeByIdWithRelations("4") }
        val ingredient = recipe.relationships!!.ingredients!!.data.first().apply { recipeId = recipe.id }

        val vm = ProductViewModel(DynamicRecipeDetailNotifier()).apply { setRecipe(recipe) }
        vm.setEvent(ProductContract.Event.Init(ingredient, 4))
        Backend.waitUntil { vm.currentState.status == ComponentUiState.SUCCESS }
        assertTrue(vm.currentState.basketEntry!!.isInitial)

        vm.setEvent(ProductContract.Event.AddProduct)
        Backend.waitUntil { vm.currentState.basketEntry!!.isInBasket && vm.currentState.status == ComponentUiState.SUCCESS }
        // productQtySubject holds a positive quantity once the product has been added.
        assertTrue(vm.productQtySubject.value > 0)

        vm.setEvent(ProductContract.Event.IgnoreIngredient)
        // Either ignored or deleted is accepted as the end state.
        Backend.waitUntil { vm.currentState.basketEntry!!.run { isIgnored || isDeleted } }
    }
}
