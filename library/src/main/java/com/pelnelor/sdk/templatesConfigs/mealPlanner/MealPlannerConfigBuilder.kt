/*
 * Gathers the nineteen meal planner section configs and turns them into one MealPlannerConfig.
 * Each section can be set in two ways: by assigning a finished config to its property, or by
 * passing a block to the matching inline function, which runs the block on a new sub-builder and
 * stores that sub-builder's result. Public inline functions may only call internal members marked
 * @PublishedApi. So each sub-builder's build() needs that annotation, as the toolbar builder's
 * has, and build() here carries it as well.
 */
package com.pelnelor.sdk.templatesConfigs.mealPlanner

import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading.MealPlannerBasketPreviewLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading.MealPlannerBasketPreviewLoadingConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.product.MealPlannerBasketPreviewProductConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.product.MealPlannerBasketPreviewProductConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.recipeOverview.MealPlannerBasketPreviewRecipeOverviewConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.recipeOverview.MealPlannerBasketPreviewRecipeOverviewConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionProduct.MealPlannerBasketPreviewSectionProductConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionProduct.MealPlannerBasketPreviewSectionProductConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionTitle.MealPlannerBasketPreviewSectionTitleConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionTitle.MealPlannerBasketPreviewSectionTitleConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction.MealPlannerCallToActionConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction.MealPlannerCallToActionConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recap.MealPlannerRecapConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recap.MealPlannerRecapConfigBuilder
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card.MealPlannerRecipeCardConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfig
import com.pelnelor.sdk.components.mealPlanner.recipe.success.placeholder.MealPlannerRecipePlaceholderConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchConfig
import com.pelnelor.sdk.components.mealPlanner.search.MealPlannerSearchConfigBuilder
import com.pelnelor.sdk.components.mealPlanner.search.empty.MealPlannerSearchEmptyConfig
import com.pelnelor.sdk.components.mealPlanner.search.empty.MealPlannerSearchEmptyConfigBuilder

/**
 * Holds one config per meal planner section and turns them into a single MealPlannerConfig. The
 * instance is mutable, and build() reads whatever each property holds at the moment it is called.
 */
class MealPlannerConfigBuilder {
    /**
     * All nineteen defaults are created eagerly with no-argument constructors when this builder is
     * made. A section that is never touched still reaches build() as a complete config, and a
     * default that is later replaced is simply dropped.
     */
    var recipeCardConfig: MealPlannerRecipeCardConfig = MealPlannerRecipeCardConfig()
    var recipePlaceholderConfig: MealPlannerRecipePlaceholderConfig = MealPlannerRecipePlaceholderConfig()
    var recipeLoadingConfig: MealPlannerRecipeLoadingConfig = MealPlannerRecipeLoadingConfig()
    var basketPreviewEmptyConfig: MealPlannerBasketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfig()
    var basketPreviewSectionTitleConfig: MealPlannerBasketPreviewSectionTitleConfig = MealPlannerBasketPreviewSectionTitleConfig()
    var basketPreviewSectionProductConfig: MealPlannerBasketPreviewSectionProductConfig = MealPlannerBasketPreviewSectionProductConfig()
    var basketPreviewRecipeOverviewConfig: MealPlannerBasketPreviewRecipeOverviewConfig = MealPlannerBasketPreviewRecipeOverviewConfig()
    var basketPreviewFooterConfig: MealPlannerBasketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfig()
    var basketPreviewLoadingConfig: MealPlannerBasketPreviewLoadingConfig = MealPlannerBasketPreviewLoadingConfig()
    var basketPreviewProductConfig: MealPlannerBasketPreviewProductConfig = MealPlannerBasketPreviewProductConfig()
    var callToActionConfig: MealPlannerCallToActionConfig = MealPlannerCallToActionConfig()
    var formConfig: MealPlannerFormConfig = MealPlannerFormConfig()
    /**
     * searchConfig and searchEmpty are separate sections, so configuring one leaves the other at
     * its default.
     */
    var searchConfig: MealPlannerSearchConfig = MealPlannerSearchConfig()
    var searchEmpty: MealPlannerSearchEmptyConfig = MealPlannerSearchEmptyConfig()
    var recapConfig: MealPlannerRecapConfig = MealPlannerRecapConfig()
    var plannerEmptyConfig: MealPlannerEmptyConfig = MealPlannerEmptyConfig()
    var plannerFooterConfig: MealPlannerFooterConfig = MealPlannerFooterConfig()
    var plannerLoadingConfig: MealPlannerLoadingConfig = MealPlannerLoadingConfig()
    /**
     * This default is constructed directly, without going through the toolbar sub-builder, so it
     * needs no view. Using plannerToolbarConfig { } instead requires the block to set view.
     */
    var plannerToolbarConfig: MealPlannerToolbarConfig = MealPlannerToolbarConfig()

    /**
     * Each call starts a fresh sub-builder and replaces the whole section, so calling this twice
     * keeps only the second result. Anything not set inside init comes from the sub-builder's
     * defaults, not from the config already stored here. The property and this function share a
     * name: `recipeCardConfig { }` runs this builder, while `recipeCardConfig = ...` assigns a
     * ready-made config directly. The same pattern holds for every section function below.
     */
    inline fun recipeCardConfig(init: MealPlannerRecipeCardConfigBuilder.() -> Unit) {
        // apply hands the new sub-builder to init as its receiver and returns that same
        // sub-builder, so build() sees every assignment the block made. The property is written
        // only after build() returns, so an exception thrown in init or in build() leaves the
        // previous config in place.
        recipeCardConfig = MealPlannerRecipeCardConfigBuilder().apply(init).build()
    }

    inline fun recipePlaceholderConfig(init: MealPlannerRecipePlaceholderConfigBuilder.() -> Unit) {
        // Because this function is inline and init is passed on to the inline apply, a bare return
        // in the caller's block is a non-local return. It leaves the caller's enclosing function
        // before this assignment runs, so the section keeps its previous value; this is true of
        // every section function here.
        recipePlaceholderConfig = MealPlannerRecipePlaceholderConfigBuilder().apply(init).build()
    }

    inline fun recipeLoadingConfig(init: MealPlannerRecipeLoadingConfigBuilder.() -> Unit) {
        // Recipe loading, placeholder and card are three independent sections, so configuring one
        // leaves the other two as they were.
        recipeLoadingConfig = MealPlannerRecipeLoadingConfigBuilder().apply(init).build()
    }

    inline fun basketPreviewSectionTitleConfig(init: MealPlannerBasketPreviewSectionTitleConfigBuilder.() -> Unit) {
        // Each of the seven basket preview functions replaces only its own property. build()
        // passes the seven configs as one consecutive run, from basketPreviewEmptyConfig to
        // basketPreviewProductConfig.
        basketPreviewSectionTitleConfig = MealPlannerBasketPreviewSectionTitleConfigBuilder().apply(init).build()
    }

    inline fun basketPreviewSectionProductConfig(init: MealPlannerBasketPreviewSectionProductConfigBuilder.() -> Unit) {
        basketPreviewSectionProductConfig = MealPlannerBasketPreviewSectionProductConfigBuilder().apply(init).build()
    }

    inline fun basketPreviewRecipeOverviewConfig(init: MealPlannerBasketPreviewRecipeOverviewConfigBuilder.() -> Unit) {
        basketPreviewRecipeOverviewConfig = MealPlannerBasketPreviewRecipeOverviewConfigBuilder().apply(init)
            .build()
    }

    inline fun basketPreviewFooterConfig(init: MealPlannerBasketPreviewFooterConfigBuilder.() -> Unit) {
        // basketPreviewFooterConfig and plannerFooterConfig are separate properties of different
        // types; this function changes only the basket preview footer.
        basketPreviewFooterConfig = MealPlannerBasketPreviewFooterConfigBuilder().apply(init).build()
    }

    inline fun basketPreviewProductConfig(init: MealPlannerBasketPreviewProductConfigBuilder.() -> Unit) {
        basketPreviewProductConfig = MealPlannerBasketPreviewProductConfigBuilder().apply(init).build()
    }

    inline fun callToActionConfig(init: MealPlannerCallToActionConfigBuilder.() -> Unit) {
        callToActionConfig = MealPlannerCallToActionConfigBuilder().apply(init).build()
    }

    inline fun formConfig(init: MealPlannerFormConfigBuilder.() -> Unit) {
        formConfig = MealPlannerFormConfigBuilder().apply(init).build()
    }

    inline fun basketPreviewEmptyConfig(init: MealPlannerBasketPreviewEmptyConfigBuilder.() -> Unit) {
        // This function and basketPreviewLoadingConfig come after formConfig here. So neither the
        // property order nor the function order matches the argument order in build(), and build()
        // is the only place to check when sections are reordered.
        basketPreviewEmptyConfig = MealPlannerBasketPreviewEmptyConfigBuilder().apply(init).build()
    }

    inline fun basketPreviewLoadingConfig(init: MealPlannerBasketPreviewLoadingConfigBuilder.() -> Unit) {
        basketPreviewLoadingConfig = MealPlannerBasketPreviewLoadingConfigBuilder().apply(init).build()
    }

    /**
     * This property and its function have no Config suffix, unlike the other sections. Callers
     * write `searchEmpty { }`, and the value goes to build() under that name.
     */
    inline fun searchEmpty(init: MealPlannerSearchEmptyConfigBuilder.() -> Unit) {
        searchEmpty = MealPlannerSearchEmptyConfigBuilder().apply(init).build()
    }

    inline fun recapConfig(init: MealPlannerRecapConfigBuilder.() -> Unit) {
        // Adding a section takes three things: a property with a default, a block function shaped
        // like this one, and an argument in build() at the position the MealPlannerConfig
        // constructor expects.
        recapConfig = MealPlannerRecapConfigBuilder().apply(init).build()
    }

    inline fun searchConfig(init: MealPlannerSearchConfigBuilder.() -> Unit) {
        // The search sub-builder and its config come from the components package rather than
        // templatesConfigs, as do searchEmpty, recipe loading and recipe placeholder.
        searchConfig = MealPlannerSearchConfigBuilder().apply(init).build()
    }

    inline fun plannerEmptyConfig(init: MealPlannerEmptyConfigBuilder.() -> Unit) {
        // The four planner functions (empty, footer, loading and toolbar) match the four planner
        // arguments that build() passes together right after callToActionConfig.
        plannerEmptyConfig = MealPlannerEmptyConfigBuilder().apply(init).build()
    }

    inline fun plannerFooterConfig(init: MealPlannerFooterConfigBuilder.() -> Unit) {
        plannerFooterConfig = MealPlannerFooterConfigBuilder().apply(init).build()
    }

    inline fun plannerLoadingConfig(init: MealPlannerLoadingConfigBuilder.() -> Unit) {
        plannerLoadingConfig = MealPlannerLoadingConfigBuilder().apply(init).build()
    }

    inline fun plannerToolbarConfig(init: MealPlannerToolbarConfigBuilder.() -> Unit) {
        // The toolbar sub-builder's view is lateinit. A block that never sets view makes build()
        // throw, and plannerToolbarConfig then keeps its previous value; leave this section alone
        // to keep the default.
        plannerToolbarConfig = MealPlannerToolbarConfigBuilder().apply(init).build()
    }

    /**
     * Being internal, build() cannot be called from outside the module except through public
     * inline code. The section configs are passed by reference, so later changes to a shared
     * config object are visible through the result.
     */
    @PublishedApi
    internal fun build(): MealPlannerConfig {
        // Arguments are positional and follow the MealPlannerConfig constructor order, not the
        // property order above: the planner sections come before formConfig, and searchEmpty comes
        // before searchConfig. Every argument currently has a distinct type, so a swapped pair
        // fails to compile. If two parameters ever share a type, a swap would compile and quietly
        // route one section's settings into another.
        return MealPlannerConfig(
            recipeCardConfig,
            recipePlaceholderConfig,
            recipeLoadingConfig,
            basketPreviewEmptyConfig,
            basketPreviewSectionTitleConfig,
            basketPreviewSectionProductConfig,
            basketPreviewRecipeOverviewConfig,
            basketPreviewFooterConfig,
            basketPreviewLoadingConfig,
            basketPreviewProductConfig,
            callToActionConfig,
            plannerEmptyConfig,
            plannerFooterConfig,
            plannerLoadingConfig,
            plannerToolbarConfig,
            formConfig,
            searchEmpty,
            searchConfig,
            recapConfig
        )
    }
}
