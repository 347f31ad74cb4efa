/*
 * Exposes the meal planner's template configuration objects to the rest of the SDK through one
 * internal object of lazily cached properties. Each property reads one field of the shared meal
 * planner config, which is itself read from the instance returned by
 * TemplatesConfigs.getInstance(). The first read of any property therefore resolves templates,
 * then mealPlanner, then the requested field. Each value is computed once and then reused, so
 * whatever setup fills TemplatesConfigs has to happen before any property here is first read.
 */
package com.pelnelor.sdk.di

import com.pelnelor.sdk.templatesConfigs.TemplatesConfigs
import com.pelnelor.sdk.templatesConfigs.mealPlanner.MealPlannerConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.empty.MealPlannerBasketPreviewEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.footer.MealPlannerBasketPreviewFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.loading.MealPlannerBasketPreviewLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.product.MealPlannerBasketPreviewProductConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.recipeOverview.MealPlannerBasketPreviewRecipeOverviewConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionProduct.MealPlannerBasketPreviewSectionProductConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.basketPreview.sectionTitle.MealPlannerBasketPreviewSectionTitleConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.callToAction.MealPlannerCallToActionConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.form.MealPlannerFormConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.empty.MealPlannerEmptyConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.footer.MealPlannerFooterConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.loading.MealPlannerLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.planner.toolbar.MealPlannerToolbarConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recap.MealPlannerRecapConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.card.MealPlannerRecipeCardConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.loading.MealPlannerRecipeLoadingConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.recipe.placeholder.MealPlannerRecipePlaceholderConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.search.MealPlannerSearchConfig
import com.pelnelor.sdk.templatesConfigs.mealPlanner.search.MealPlannerSearchEmptyConfig

/**
 * As a Kotlin object, this holder is created once per class loader, and its cached values stay for
 * as long as it is loaded.
 */
internal object TemplateDI {

    /**
     * The default lazy mode is synchronized, so getInstance() runs at most once even when several
     * threads read this at the same time; if it throws, nothing is cached and the next read tries
     * again.
     */
    internal val templates: TemplatesConfigs by lazy {
        TemplatesConfigs.getInstance()
    }

    /**
     * Every later property reads through this one, so they all share the mealPlanner reference
     * captured here; if templates.mealPlanner later points to another object, none of them follow
     * it.
     */
    internal val mealPlanner: MealPlannerConfig by lazy {
        templates.mealPlanner
    }

    /**
     * Only the reference is cached, so changes made inside the form config object are still seen
     * through it.
     */
    internal val mealPlannerForm: MealPlannerFormConfig by lazy {
        mealPlanner.form
    }

    internal val mealPlannerCallToActionButton: MealPlannerCallToActionConfig by lazy {
        mealPlanner.callToAction
    }
    /**
     * The plannerEmpty, plannerFooter, plannerLoading and plannerToolbar fields back the four
     * planner-state properties below, and each is cached on its own first read.
     */
    internal val mealPlannerEmpty: MealPlannerEmptyConfig by lazy {
        mealPlanner.plannerEmpty
    }

    internal val mealPlannerFooter: MealPlannerFooterConfig by lazy {
        mealPlanner.plannerFooter
    }

    internal val mealPlannerLoading: MealPlannerLoadingConfig by lazy {
        mealPlanner.plannerLoading
    }

    internal val mealPlannerToolbar: MealPlannerToolbarConfig by lazy {
        mealPlanner.plannerToolbar
    }
    /**
     * Reading this property first also initializes templates and mealPlanner if they have not been
     * read yet.
     */
    internal val mealPlannerRecipeCard: MealPlannerRecipeCardConfig by lazy {
        mealPlanner.recipeCard
    }
    internal val mealPlannerRecipePlaceholder: MealPlannerRecipePlaceholderConfig by lazy {
        mealPlanner.recipePlaceholder
    }
    internal val mealPlannerRecipeLoading: MealPlannerRecipeLoadingConfig by lazy {
        mealPlanner.recipeLoading
    }

    /**
     * Each of the seven basketPreview properties reads the mealPlanner field with the same suffix;
     * a new basket preview section needs both that field on MealPlannerConfig and a matching
     * property here.
     */
    internal val mealPlannerBasketPreviewEmpty: MealPlannerBasketPreviewEmptyConfig by lazy {
        mealPlanner.basketPreviewEmpty
    }

    internal val mealPlannerBasketPreviewLoading: MealPlannerBasketPreviewLoadingConfig
    by lazy {
        mealPlanner.basketPreviewLoading
    }

    internal val mealPlannerBasketPreviewProduct: MealPlannerBasketPreviewProductConfig
    by lazy {
        mealPlanner.basketPreviewProduct
    }

    internal val mealPlannerBasketPreviewFooter: MealPlannerBasketPreviewFooterConfig by lazy {
        mealPlanner.basketPreviewFooter
    }

    internal val mealPlannerBasketPreviewRecipeOverview: MealPlannerBasketPreviewRecipeOverviewConfig
    by lazy {
        mealPlanner.basketPreviewRecipeOverview
    }

    internal val mealPlannerBasketPreviewSectionProduct: MealPlannerBasketPreviewSectionProductConfig
    by lazy {
        mealPlanner.basketPreviewSectionProduct
    }

    internal val mealPlannerBasketPreviewSectionTitle: MealPlannerBasketPreviewSectionTitleConfig
    by lazy {
        mealPlanner.basketPreviewSectionTitle
    }


    /**
     * Unlike most properties here, the name drops the mealPlanner prefix, but the value still
     * comes from mealPlanner.search.
     */
    internal val mealSearch: MealPlannerSearchConfig by lazy {
        mealPlanner.search
    }

    /**
     * This one also drops the prefix and reads mealPlanner.searchEmpty.
     */
    internal val searchEmpty: MealPlannerSearchEmptyConfig by lazy {
        mealPlanner.searchEmpty
    }

    /**
     * If this is read before TemplatesConfigs is set up, it keeps whatever recap config exists at
     * that moment.
     */
    internal val mealPlannerRecap: MealPlannerRecapConfig by lazy {
        mealPlanner.recap
    }
}
