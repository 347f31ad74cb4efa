/*
 * Holds one process-wide set of configuration objects, one per SDK component, behind a companion
 * object. Callers pass custom configs to initialise, which builds a set and stores it only if none
 * is stored yet, while getInstance returns the stored set or creates an all-default one on first
 * use. The first set built this way, from either entry point, stays in place for the rest of the
 * process.
 */
package com.pelnelor.sdk.components

import com.pelnelor.sdk.components.baseComponent.DefaultViewsConfig
import com.pelnelor.sdk.components.baseComponent.filter.FilterConfig
import com.pelnelor.sdk.components.baseComponent.likeButton.LikeButtonConfig
import com.pelnelor.sdk.components.baseComponent.myMealButton.MyMealButtonConfig
import com.pelnelor.sdk.components.baseComponent.recipesPage.RecipesPageConfig
import com.pelnelor.sdk.components.catalog.CatalogConfig
import com.pelnelor.sdk.components.favoritePage.FavoritePageConfig
import com.pelnelor.sdk.components.itemSelector.ItemSelectorConfig
import com.pelnelor.sdk.components.mealPlanner.MealPlannerConfig
import com.pelnelor.sdk.components.mealPlanner.callToAction.MealPlannerCallToActionConfig
import com.pelnelor.sdk.components.myMeal.MyMealConfig
import com.pelnelor.sdk.components.preferences.PreferencesConfig
import com.pelnelor.sdk.components.price.PriceConfig
import com.pelnelor.sdk.components.recipeCard.RecipeCardConfig
import com.pelnelor.sdk.components.recipeCarousel.RecipeCarouselConfig
import com.pelnelor.sdk.components.recipeDetail.RecipeDetailConfig
import com.pelnelor.sdk.components.sponsorDetail.SponsorDetailConfig
import com.pelnelor.sdk.components.tag.BasketTagConfig

/**
 * The constructor is private, so the companion's initialise is the only place that builds an
 * instance.
 */
class TemplatesConfigs private constructor(
    val mealPlanner: MealPlannerConfig,
    val catalog: CatalogConfig,
    val itemSelector: ItemSelectorConfig,
    val likeButton: LikeButtonConfig,
    val favoritePage: FavoritePageConfig,
    val recipeDetail: RecipeDetailConfig,
    val preferences: PreferencesConfig,
    val myMeal: MyMealConfig,
    val myMealButton: MyMealButtonConfig,
    val recipeCard: RecipeCardConfig,
    val basketTag: BasketTagConfig,
    val price: PriceConfig,
    val sponsorDetail: SponsorDetailConfig,
    val recipeCarousel: RecipeCarouselConfig,
    val defaultViews: DefaultViewsConfig,
    val recipesPage: RecipesPageConfig,
    val filter: FilterConfig,
    val mealPlannerCallToAction: MealPlannerCallToActionConfig
) {
    companion object {
        /**
         * Null until the first initialise call, whether made directly or through getInstance;
         * nothing in this class resets it afterwards.
         */
        private var templatesConfigs: TemplatesConfigs? = null

        // Only the first configuration set is kept
        private fun setTemplatesConfigs(value: TemplatesConfigs) {
            // A later call still builds and returns its own object in initialise, but getInstance
            // keeps returning the first one stored.
            if (templatesConfigs != null) return

            templatesConfigs = value
        }

        /**
         * PublishedApi lets public inline functions call this internal function; any argument left
         * out falls back to that component's no-argument config.
         */
        @PublishedApi
        internal fun initialise(
            mealPlanner: MealPlannerConfig = MealPlannerConfig(),
            catalog: CatalogConfig = CatalogConfig(),
            itemSelector: ItemSelectorConfig = ItemSelectorConfig(),
            likeButton: LikeButtonConfig = LikeButtonConfig(),
            favoritePage: FavoritePageConfig = FavoritePageConfig(),
            recipeDetail: RecipeDetailConfig = RecipeDetailConfig(),
            preferences: PreferencesConfig = PreferencesConfig(),
            myMeal: MyMealConfig = MyMealConfig(),
            recipeCard: RecipeCardConfig = RecipeCardConfig(),
            basketTag: BasketTagConfig = BasketTagConfig(),
            price: PriceConfig = PriceConfig(),
            myMealButton: MyMealButtonConfig = MyMealButtonConfig(),
            sponsorDetail: SponsorDetailConfig = SponsorDetailConfig(),
            recipeCarousel: RecipeCarouselConfig = RecipeCarouselConfig(),
            defaultViews: DefaultViewsConfig = DefaultViewsConfig(),
            recipesPage: RecipesPageConfig = RecipesPageConfig(),
            filter: FilterConfig = FilterConfig(),
            mealPlannerCallToAction: MealPlannerCallToActionConfig = MealPlannerCallToActionConfig()
        ): TemplatesConfigs {
            // Arguments are passed by position in constructor order, which differs from this
            // parameter list, for example myMealButton sits before recipeCard here but after price
            // above.
            val tc = TemplatesConfigs(
                mealPlanner, catalog, itemSelector, likeButton, favoritePage,
                recipeDetail, preferences, myMeal, myMealButton, recipeCard, basketTag, price, sponsorDetail,
                recipeCarousel, defaultViews, recipesPage, filter, mealPlannerCallToAction
            )
            setTemplatesConfigs(tc)
            return tc
        }

        fun getInstance(): TemplatesConfigs {
            // If nothing called initialise first, this call builds and stores an all-default set,
            // so custom configs passed to initialise afterwards never reach getInstance.
            return templatesConfigs ?: initialise()
        }
    }
}
