/*
 * Holds one config per themable component, each starting as a default instance, and collects them
 * for a single hand-off. MiamTheme's section functions overwrite these properties while a Template
 * block runs. build then passes all eighteen of them to TemplatesConfigs.initialise in one call.
 */
package com.pelnelor.sdk.components

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
class MiamThemeBuilder {
    /**
     * These are public vars, so callers may also assign a ready-made config directly instead of
     * using the section functions; only the value present when build runs is used.
     */
    var mealPlanner: MealPlannerConfig = MealPlannerConfig()
    var catalog = CatalogConfig()
    var itemSelector = ItemSelectorConfig()
    var likeButton = LikeButtonConfig()
    var favoritePage = FavoritePageConfig()
    var recipeDetail = RecipeDetailConfig()
    var preferences = PreferencesConfig()
    var price = PriceConfig()
    var myMeal = MyMealConfig()
    var myMealButton = MyMealButtonConfig()
    var recipeCard = RecipeCardConfig()
    var basketTag = BasketTagConfig()
    var sponsorDetail = SponsorDetailConfig()
    var recipeCarousel = RecipeCarouselConfig()
    var defaultViews = DefaultViewsConfig()
    var recipesPage = RecipesPageConfig()
    var filter = FilterConfig()
    var mealPlannerCallToAction = MealPlannerCallToActionConfig()

    /**
     * PublishedApi makes this internal function callable from the public inline Template, whose
     * body is inlined into client code, while it stays unavailable for direct calls outside the
     * module.
     */
    @PublishedApi
    internal fun build() {
        // Arguments are passed by position in an order that differs from the property declarations
        // (myMeal comes before recipeCard, and price comes after basketTag). Any new or reordered
        // parameter of initialise must therefore be matched here position by position.
        TemplatesConfigs.initialise(
            this.mealPlanner,
            this.catalog,
            this.itemSelector,
            this.likeButton,
            this.favoritePage,
            this.recipeDetail,
            this.preferences,
            this.myMeal,
            this.recipeCard,
            this.basketTag,
            this.price,
            this.myMealButton,
            this.sponsorDetail,
            this.recipeCarousel,
            this.defaultViews,
            this.recipesPage,
            this.filter,
            this.mealPlannerCallToAction
        )
    }
}
