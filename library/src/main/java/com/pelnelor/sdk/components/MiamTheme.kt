/*
 * Provides a Kotlin DSL for theming the SDK's components. Template creates a fresh
 * MiamThemeBuilder, runs the caller's block on it and then calls build to hand the result on.
 * Inside that block, each section function (such as catalog or price) creates its own config
 * builder, applies a nested block and stores the built config in the matching property of the
 * MiamThemeBuilder. Sections the block never touches keep the default config the builder started
 * with, so a template only has to name the parts it changes.
 */
package com.pelnelor.sdk.components

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnelor.sdk.components.baseComponent.DefaultViewsConfigBuilder
import com.pelnelor.sdk.components.baseComponent.filter.FilterConfigBuilder
import com.pelnelor.sdk.components.baseComponent.likeButton.LikeButtonConfigBuilder
import com.pelnelor.sdk.components.baseComponent.myMealButton.MyMealButtonConfigBuilder
import com.pelnelor.sdk.components.baseComponent.recipesPage.RecipesPageConfigBuilder
import com.pelnelor.sdk.components.catalog.CatalogConfigBuilder
import com.pelnelor.sdk.components.favoritePage.FavoritePageConfigBuilder
import com.pelnelor.sdk.components.itemSelector.ItemSelectorConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.MealPlannerConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.callToAction.MealPlannerCallToActionConfigBuilder
import com.pelnelor.sdk.components.myMeal.MyMealConfigBuilder
import com.pelnelor.sdk.components.preferences.PreferencesConfigBuilder
import com.pelnelor.sdk.components.price.PriceConfigBuilder
import com.pelnelor.sdk.components.recipeCard.RecipeCardConfigBuilder
import com.pelnelor.sdk.components.recipeCarousel.RecipeCarouselConfigBuilder
import com.pelnelor.sdk.components.recipeDetail.RecipeDetailConfigBuilder
import com.pelnelor.sdk.components.sponsorDetail.SponsorDetailConfigBuilder
import com.pelnelor.sdk.components.tag.BasketTagConfigBuilder

@StabilityInferred(parameters = 0)
object MiamTheme {

    /**
     * Nothing is handed on until the block returns, because build runs once after all section
     * calls. The order of section calls inside the block therefore only matters when the same
     * section is set twice. Each call starts from a new builder, so a second Template call does
     * not inherit sections set by an earlier one; it passes defaults for any section it omits.
     */
    inline fun Template(init: MiamThemeBuilder.() -> Unit) {
        MiamThemeBuilder().apply(init).build()
    }

    /**
     * These are member extensions of this object, so inside a Template block they resolve only
     * with MiamTheme in scope as a receiver (for example through with) or with the function
     * imported. Assignment replaces the whole section: calling mealPlanner twice keeps only the
     * config from the last call, and no fields are merged.
     */
    inline fun MiamThemeBuilder.mealPlanner(init: MealPlannerConfigBuilder.() -> Unit) {
        mealPlanner = MealPlannerConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.catalog(init: CatalogConfigBuilder.() -> Unit) {
        catalog = CatalogConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.itemSelector(init: ItemSelectorConfigBuilder.() -> Unit) {
        itemSelector = ItemSelectorConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.likeButton(init: LikeButtonConfigBuilder.() -> Unit) {
        likeButton = LikeButtonConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.favoritePage(init: FavoritePageConfigBuilder.() -> Unit) {
        favoritePage = FavoritePageConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.myMeal(init: MyMealConfigBuilder.() -> Unit) {
        myMeal = MyMealConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.recipeDetail(init: RecipeDetailConfigBuilder.() -> Unit) {
        recipeDetail = RecipeDetailConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.preferences(init: PreferencesConfigBuilder.() -> Unit) {
        preferences = PreferencesConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.myMealButton(init: MyMealButtonConfigBuilder.() -> Unit) {
        myMealButton = MyMealButtonConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.recipeCard(init: RecipeCardConfigBuilder.() -> Unit) {
        recipeCard = RecipeCardConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.basketTag(init: BasketTagConfigBuilder.() -> Unit) {
        basketTag = BasketTagConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.price(init: PriceConfigBuilder.() -> Unit) {
        price = PriceConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.sponsorDetail(init: SponsorDetailConfigBuilder.() -> Unit) {
        sponsorDetail = SponsorDetailConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.recipeCarousel(init: RecipeCarouselConfigBuilder.() -> Unit) {
        recipeCarousel = RecipeCarouselConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.defaultViews(init: DefaultViewsConfigBuilder.() -> Unit) {
        defaultViews = DefaultViewsConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.recipesPage(init: RecipesPageConfigBuilder.() -> Unit) {
        recipesPage = RecipesPageConfigBuilder().apply(init).build()
    }

    inline fun MiamThemeBuilder.filter(init: FilterConfigBuilder.() -> Unit) {
        filter = FilterConfigBuilder().apply(init).build()
    }

    /**
     * This config is stored separately from mealPlanner, so configuring one leaves the other at
     * its default or earlier value.
     */
    inline fun MiamThemeBuilder.mealPlannerCallToAction(init: MealPlannerCallToActionConfigBuilder.() -> Unit) {
        mealPlannerCallToAction = MealPlannerCallToActionConfigBuilder().apply(init).build()
    }
}
