/*
 * Exposes each template configuration held by the TemplatesConfigs singleton as a lazily read
 * property of one shared object. Every property copies its field on first access and keeps that
 * value, so templates must be set before any property is first read.
 */
package com.pelnelor.sdk.di

import com.pelnelor.sdk.components.TemplatesConfigs

object TemplateDI {
    /**
     * getInstance runs only once, when the first property is read, with the default synchronized
     * lazy.
     */
    private val templates by lazy {
        TemplatesConfigs.getInstance()
    }

    internal val itemSelector by lazy {
        templates.itemSelector
    }

    internal val likeButton by lazy {
        templates.likeButton
    }

    internal val mealPlanner by lazy {
        templates.mealPlanner
    }

    internal val catalog by lazy {
        templates.catalog
    }

    internal val favoritePage by lazy {
        templates.favoritePage
    }

    /**
     * Public, unlike most properties here, so it can be read outside the module.
     */
    val recipeDetail by lazy {
        templates.recipeDetail
    }

    internal val preferences by lazy {
        templates.preferences
    }

    internal val basketTag by lazy {
        templates.basketTag
    }

    internal val recipeCard by lazy {
        templates.recipeCard
    }

    internal val mealPlannerCallToAction by lazy {
        templates.mealPlannerCallToAction
    }

    internal val myMeal by lazy {
        templates.myMeal
    }

    internal val myMealButton by lazy {
        templates.myMealButton
    }

    internal val sponsorDetail by lazy {
        templates.sponsorDetail
    }

    internal val recipesPage by lazy {
        templates.recipesPage
    }

    internal val filter by lazy {
        templates.filter
    }

    internal val price by lazy {
        templates.price
    }

    internal val recipeCarousel by lazy {
        templates.recipeCarousel
    }

    val defaultViews by lazy {
        templates.defaultViews
    }
}
