/*
 * Collects one settings object per meal-planner sub-component and combines them into a single
 * MealPlannerConfig. Each setting is a mutable property that starts as its type's no-argument
 * default. Each property has a DSL function of the same name that runs a lambda against a new
 * sub-builder and stores that builder's result in the property. Callers may mix direct assignment
 * and DSL blocks in any order, and whichever touches a property last wins. build then reads all
 * fifteen properties at that moment and passes them by name to the MealPlannerConfig constructor.
 */
package com.pelnelor.sdk.components.mealPlanner

import com.pelnelor.sdk.components.mealPlanner.basketPreview.MealPlannerBasketPreviewConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.MealPlannerBasketPreviewConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.components.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.callToAction.MealPlannerCallToActionConfig
import com.pelnelor.sdk.components.mealPlanner.callToAction.MealPlannerCallToActionConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.components.mealPlanner.form.MealPlannerFormConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.meals.empty.MealPlannerEmptyConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.components.mealPlanner.meals.footer.MealPlannerFooterConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.meals.loading.MealPlannerLoadingConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.components.mealPlanner.meals.toolbar.MealPlannerToolbarConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recap.MealPlannerRecapConfig
import com.pelnelor.sdk.components.mealPlanner.recap.MealPlannerRecapConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.MealPlannerRecipeCardConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchConfig
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.search.empty.MealPlannerSearchEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.search.empty.MealPlannerSearchEmptyConfigBuilder

/**
 * Used to build a `MealPlannerConfig`.
 *
 * See [MealPlannerConfig] for full configuration.
 */
class MealPlannerConfigBuilder {
    /** Config for basket-preview component. */
    var basketPreview: MealPlannerBasketPreviewConfig = MealPlannerBasketPreviewConfig()

    /** Config for basket-preview component. */
    inline fun basketPreview(init: MealPlannerBasketPreviewConfigBuilder.() -> Unit) {
        // A new sub-builder is made on every call, so a second basketPreview block starts over
        // instead of adding to the first: block A followed by block B keeps only what B set. build
        // passes the result on under the same name, basketPreview.
        basketPreview = MealPlannerBasketPreviewConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerRecipeCard. */
    var recipeCardConfig: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig()

    /** Config for MealPlannerRecipeCard. */
    inline fun recipeCardConfig(init: MealPlannerRecipeCardConfigBuilder.() -> Unit) {
        // Replaces any value assigned to recipeCardConfig earlier, and build passes it on as the
        // recipeCard argument.
        recipeCardConfig = MealPlannerRecipeCardConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerRecipePlaceholder. */
    var recipePlaceholderConfig: MealPlannerRecipePlaceholderConfig = MealPlannerRecipePlaceholderConfig()

    /** Config for MealPlannerRecipePlaceholder. */
    inline fun recipePlaceholderConfig(init: MealPlannerRecipePlaceholderConfigBuilder.() -> Unit) {
        // Because the function is inline, the lambda body is copied into the caller and runs with
        // the sub-builder as its receiver, with no function object allocated. The result becomes
        // recipePlaceholder in build.
        recipePlaceholderConfig = MealPlannerRecipePlaceholderConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerRecipeLoading. */
    var recipeLoadingConfig: MealPlannerRecipeLoadingConfig = MealPlannerRecipeLoadingConfig()

    /** Config for MealPlannerRecipeLoading. */
    inline fun recipeLoadingConfig(init: MealPlannerRecipeLoadingConfigBuilder.() -> Unit) {
        // The stored value reaches the config as recipeLoading, and assigning recipeLoadingConfig
        // directly after this block overrides it.
        recipeLoadingConfig = MealPlannerRecipeLoadingConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerBasketPreviewEmpty. */
    var basketPreviewEmptyConfig: MealPlannerBasketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfig()

    /** Config for MealPlannerBasketPreviewEmpty. */
    inline fun basketPreviewEmptyConfig(init: MealPlannerBasketPreviewEmptyConfigBuilder.() -> Unit) {
        // This body is copied into each call site, so the sub-builder's constructor and build must
        // be reachable from the caller's code. The result feeds basketPreviewEmpty in build.
        basketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerBasketPreviewFooter. */
    var basketPreviewFooterConfig: MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig()

    /** Config for MealPlannerBasketPreviewFooter. */
    inline fun basketPreviewFooterConfig(init: MealPlannerBasketPreviewFooterConfigBuilder.() -> Unit) {
        // Becomes basketPreviewFooter in build. If there is neither a block nor an assignment, the
        // default instance created along with this builder is used.
        basketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerCallToAction. */
    var callToActionConfig: MealPlannerCallToActionConfig = MealPlannerCallToActionConfig()

    /** Config for MealPlannerCallToAction. */
    inline fun callToActionConfig(init: MealPlannerCallToActionConfigBuilder.() -> Unit) {
        // Passed to build as callToAction.
        callToActionConfig = MealPlannerCallToActionConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerForm. */
    var formConfig: MealPlannerFormConfig = MealPlannerFormConfig()

    /** Config for MealPlannerForm. */
    inline fun formConfig(init: MealPlannerFormConfigBuilder.() -> Unit) {
        // Passed to build as form. build uses named arguments, so the order in which the
        // properties are declared does not have to match the constructor.
        formConfig = MealPlannerFormConfigBuilder().apply(init).build()
    }

    /** Config for SearchEmpty. */
    var searchEmpty: MealPlannerSearchEmptyConfig = MealPlannerSearchEmptyConfig()

    /** Config for SearchEmpty. */
    inline fun searchEmpty(init: MealPlannerSearchEmptyConfigBuilder.() -> Unit) {
        // Kotlin allows a property and a function to share a name, and here both are searchEmpty.
        // build also passes the value under that same name.
        searchEmpty = MealPlannerSearchEmptyConfigBuilder().apply(init).build()
    }

    /** Config for Recap. */
    var recapConfig: MealPlannerRecapConfig = MealPlannerRecapConfig()

    /** Config for Recap. */
    inline fun recapConfig(init: MealPlannerRecapConfigBuilder.() -> Unit) {
        // Ends up as recap in build.
        recapConfig = MealPlannerRecapConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerSearch. */
    var searchConfig: MealPlannerSearchConfig = MealPlannerSearchConfig()

    /** Config for MealPlannerSearch. */
    inline fun searchConfig(init: MealPlannerSearchConfigBuilder.() -> Unit) {
        // Ends up as search in build. This is separate from searchEmpty, which holds a different
        // config type.
        searchConfig = MealPlannerSearchConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerEmpty. */
    var plannerEmptyConfig: MealPlannerEmptyConfig = MealPlannerEmptyConfig()

    /** Config for MealPlannerEmpty. */
    inline fun plannerEmptyConfig(init: MealPlannerEmptyConfigBuilder.() -> Unit) {
        // build maps this to the short name empty, not plannerEmpty, so look for this property
        // when tracing that argument.
        plannerEmptyConfig = MealPlannerEmptyConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerFooter */
    var plannerFooterConfig: MealPlannerFooterConfig = MealPlannerFooterConfig()

    /** Config for MealPlannerFooter */
    inline fun plannerFooterConfig(init: MealPlannerFooterConfigBuilder.() -> Unit) {
        // build maps this to footer.
        plannerFooterConfig = MealPlannerFooterConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerLoading */
    var plannerLoadingConfig: MealPlannerLoadingConfig = MealPlannerLoadingConfig()

    /** Config for MealPlannerLoading */
    inline fun plannerLoadingConfig(init: MealPlannerLoadingConfigBuilder.() -> Unit) {
        // build maps this to loading, which is separate from recipeLoadingConfig, which goes to
        // recipeLoading.
        plannerLoadingConfig = MealPlannerLoadingConfigBuilder().apply(init).build()
    }

    /** Config for MealPlannerToolbar */
    var plannerToolbarConfig: MealPlannerToolbarConfig = MealPlannerToolbarConfig()

    /** Config for MealPlannerToolbar */
    inline fun plannerToolbarConfig(init: MealPlannerToolbarConfigBuilder.() -> Unit) {
        // build maps this to toolbar. As with every block here, the property is assigned only
        // after init returns, so a lambda that throws leaves the earlier value in place.
        plannerToolbarConfig = MealPlannerToolbarConfigBuilder().apply(init).build()
    }

    @PublishedApi
    internal fun build(): MealPlannerConfig {
        // Each of the fifteen properties appears here exactly once, and several are renamed along
        // the way, for example recipeCardConfig to recipeCard and plannerToolbarConfig to toolbar.
        // Adding a sub-component therefore needs a property, a DSL function and a named argument
        // here, or the new property never reaches the config.
        return MealPlannerConfig(
            basketPreview = basketPreview,
            recipeCard = recipeCardConfig,
            recipePlaceholder = recipePlaceholderConfig,
            recipeLoading = recipeLoadingConfig,
            basketPreviewEmpty = basketPreviewEmptyConfig,
            basketPreviewFooter = basketPreviewFooterConfig,
            callToAction = callToActionConfig,
            empty = plannerEmptyConfig,
            footer = plannerFooterConfig,
            loading = plannerLoadingConfig,
            toolbar = plannerToolbarConfig,
            form = formConfig,
            searchEmpty = searchEmpty,
            search = searchConfig,
            recap = recapConfig,
        )
    }
}
