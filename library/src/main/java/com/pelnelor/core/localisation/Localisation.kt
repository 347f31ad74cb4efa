/*
 * Exposes every user-facing text of the SDK as named entries grouped by screen. Each entry is
 * built by I18n.string or I18n.plural from a string key and the matching generated resource. The
 * generated string and plural tables are loaded into two top-level values. Every entry reads them
 * through a safe call, so when loading failed it passes null with its key. Entries that take a
 * number or a text pass it on as the format argument.
 */
package com.pelnelor.core.localisation

import com.pelnelor.core.localisation.i18n.I18n
import com.pelnelor.core.resources.MiamCoreResources

/**
 * Null, not an exception, when the generated resources fail to load.
 */
@PublishedApi
internal val miamStrings = runCatching { MiamCoreResources.strings }.getOrNull()

@PublishedApi
internal val miamPlurals = runCatching { MiamCoreResources.plurals }.getOrNull()

/** The SDK's texts by screen; each read resolves the text anew, counts pick the plural form and fill %d. */
object Localisation {
    // Keys here are the resource names without their com_pelnelor_ prefix; articles uses the
    // plural key basket_product.
    object Basket {
        val addProduct get() = I18n.string("basket_add_product", miamStrings?.com_pelnelor_basket_add_product)
        /**
         * Goes through the plural table, while ownedProducts, removedProducts and
         * unavailableProducts below take their count through I18n.string.
         */
        fun articles(count: Int) = I18n.plural("basket_product", miamPlurals?.com_pelnelor_basket_product, count, count)
        fun ownedProducts(count: Int) = I18n.string("basket_owned_products", miamStrings?.com_pelnelor_basket_owned_products, count)
        val person get() = I18n.string("basket_person", miamStrings?.com_pelnelor_basket_person)
        fun removedProducts(count: Int) = I18n.string("basket_removed_products", miamStrings?.com_pelnelor_basket_removed_products, count)
        val sponsored get() = I18n.string("basket_sponsored", miamStrings?.com_pelnelor_basket_sponsored)
        fun unavailableProducts(count: Int) = I18n.string("basket_unavailable_products", miamStrings?.com_pelnelor_basket_unavailable_products, count)
    }
    // Meal planner entries live here too; their keys start with meal_planner_ rather than budget_.
    object Budget {
        val addMealIdea get() = I18n.string("budget_add_a_meal", miamStrings?.com_pelnelor_budget_add_a_meal)
        val changeRecipe get() = I18n.string("budget_change_recipe", miamStrings?.com_pelnelor_budget_change_recipe)
        val continueTitle get() = I18n.string("budget_continue_title", miamStrings?.com_pelnelor_budget_continue_title)
        val createMyMenuCTA get() = I18n.string("budget_create_my_menu", miamStrings?.com_pelnelor_budget_create_my_menu)
        val emptyTitle get() = I18n.string("budget_empty_title", miamStrings?.com_pelnelor_budget_empty_title)
        val mealPlannerDiscover get() = I18n.string("meal_planner_discover", miamStrings?.com_pelnelor_meal_planner_discover)
        val mealPlannerFinalize get() = I18n.string("meal_planner_finalize", miamStrings?.com_pelnelor_meal_planner_finalize)
        /**
         * Uses the string table, not the plural table, for its count.
         */
        fun mealPlannerMealsFor(count: Int) = I18n.string("meal_planner_meals_for", miamStrings?.com_pelnelor_meal_planner_meals_for, count)
        val mealPlannerProductAdded get() = I18n.string("meal_planner_products_added_to_basket", miamStrings?.com_pelnelor_meal_planner_products_added_to_basket)
        val mealPlannerPromotion get() = I18n.string("meal_planner_promotion", miamStrings?.com_pelnelor_meal_planner_promotion)
        val mealPlannerSearchFailed get() = I18n.string("meal_planner_search_failed", miamStrings?.com_pelnelor_meal_planner_search_failed)
        /**
         * myBudget and myBudgetSubtext map to the headline and subtext button keys, not to keys
         * that match the property names.
         */
        val myBudget get() = I18n.string("budget_headline_button", miamStrings?.com_pelnelor_budget_headline_button)
        val myBudgetSubtext get() = I18n.string("budget_subtext_button", miamStrings?.com_pelnelor_budget_subtext_button)
        /**
         * numberOfGuestsTitle reads the key budget_number_of_persons, so the property name and the
         * key differ.
         */
        val numberOfGuestsTitle get() = I18n.string("budget_number_of_persons", miamStrings?.com_pelnelor_budget_number_of_persons)
        val numberOfMealsTitle get() = I18n.string("budget_number_of_meals", miamStrings?.com_pelnelor_budget_number_of_meals)
        val totalBudgetTitle get() = I18n.string("budget_total_budget", miamStrings?.com_pelnelor_budget_total_budget)
    }
    // Most filter-panel keys carry a catalog_filter_ prefix; titles and empty-result texts use
    // catalog_ alone.
    object Catalog {
        /**
         * Like showResults, the count is a format argument to a single string.
         */
        fun applyAndGo(count: Int) = I18n.string("catalog_apply_and_go", miamStrings?.com_pelnelor_catalog_apply_and_go, count)
        val backAndSee get() = I18n.string("catalog_back_and_see", miamStrings?.com_pelnelor_catalog_back_and_see)
        val clearFilter get() = I18n.string("catalog_filter_remove_filters", miamStrings?.com_pelnelor_catalog_filter_remove_filters)
        val costPerPerson get() = I18n.string("catalog_filter_cost_per_person", miamStrings?.com_pelnelor_catalog_filter_cost_per_person)
        val difficulty get() = I18n.string("catalog_filter_difficulty", miamStrings?.com_pelnelor_catalog_filter_difficulty)
        val favoriteTitle get() = I18n.string("catalog_favorites_title", miamStrings?.com_pelnelor_catalog_favorites_title)
        val filtersTitle get() = I18n.string("catalog_filter_title", miamStrings?.com_pelnelor_catalog_filter_title)
        val loadingText get() = I18n.string("catalog_loading_text", miamStrings?.com_pelnelor_catalog_loading_text)
        /**
         * Three separate keys cover no results: catalog_no_recipe_found and the same key with
         * _category and _filter suffixes; the caller picks one.
         */
        val noRecipeFound get() = I18n.string("catalog_no_recipe_found", miamStrings?.com_pelnelor_catalog_no_recipe_found)
        val noRecipeFoundCategory get() = I18n.string("catalog_no_recipe_found_category", miamStrings?.com_pelnelor_catalog_no_recipe_found_category)
        val noRecipeFoundFilter get() = I18n.string("catalog_no_recipe_found_filter", miamStrings?.com_pelnelor_catalog_no_recipe_found_filter)
        val preferencesNoResult get() = I18n.string("catalog_preferences_no_result", miamStrings?.com_pelnelor_catalog_preferences_no_result)
        val preparationTime get() = I18n.string("catalog_filter_preparation_time", miamStrings?.com_pelnelor_catalog_filter_preparation_time)
        val resetPreferencesBtn get() = I18n.string("catalog_reset_preferences", miamStrings?.com_pelnelor_catalog_reset_preferences)
        val searchPrefix get() = I18n.string("catalog_filter_search_prefix", miamStrings?.com_pelnelor_catalog_filter_search_prefix)
        val searchTitle get() = I18n.string("catalog_filter_search_title", miamStrings?.com_pelnelor_catalog_filter_search_title)
        val showAll get() = I18n.string("catalog_show_all", miamStrings?.com_pelnelor_catalog_show_all)
        /**
         * showResults sits under the filter prefix while applyAndGo does not, though both pass a
         * count.
         */
        fun showResults(count: Int) = I18n.string("catalog_filter_show_results", miamStrings?.com_pelnelor_catalog_filter_show_results, count)
        val title get() = I18n.string("catalog_title", miamStrings?.com_pelnelor_catalog_title)
        val tryAnotherSearch get() = I18n.string("catalog_try_another_search", miamStrings?.com_pelnelor_catalog_try_another_search)
        val tryWithOtherFilter get() = I18n.string("catalog_try_with_other_filter", miamStrings?.com_pelnelor_catalog_try_with_other_filter)
        val tryWithOtherFilterOrPreferences get() = I18n.string("catalog_try_with_other_filter_or_preference", miamStrings?.com_pelnelor_catalog_try_with_other_filter_or_preference)
    }
    // Counter, Favorites and General each hold a single text; the counter key is counter_person,
    // singular, and takes no count.
    object Counter {
        val persons get() = I18n.string("counter_person", miamStrings?.com_pelnelor_counter_person)
    }
    // Texts shared by error states, with the keys generic_error and retry_error outside any screen
    // prefix.
    object Error {
        val generic get() = I18n.string("generic_error", miamStrings?.com_pelnelor_generic_error)
        val retry get() = I18n.string("retry_error", miamStrings?.com_pelnelor_retry_error)
    }
    object Favorites {
        val noFavorites get() = I18n.string("favorites_no_favorites", miamStrings?.com_pelnelor_favorites_no_favorites)
    }
    object General {
        val loading get() = I18n.string("general_loading", miamStrings?.com_pelnelor_general_loading)
    }
    // The two counted entries here go through the plural table; the other entries take no
    // argument.
    object Ingredient {
        /**
         * The key is ingredient_add_product, distinct from Basket.addProduct, which reads
         * basket_add_product.
         */
        fun addProduct(count: Int) = I18n.plural("ingredient_add_product", miamPlurals?.com_pelnelor_ingredient_add_product, count, count)
        val chooseProduct get() = I18n.string("ingredient_choose_product", miamStrings?.com_pelnelor_ingredient_choose_product)
        fun productsSharedRecipe(count: Int) = I18n.plural("ingredient_shared_with_recipe", miamPlurals?.com_pelnelor_ingredient_shared_with_recipe, count, count)
        val saveCustomProduct get() = I18n.string("ingredient_save_custom_product", miamStrings?.com_pelnelor_ingredient_save_custom_product)
        val willNotBeAdded get() = I18n.string("ingredient_will_not_be_added", miamStrings?.com_pelnelor_ingredient_will_not_be_added)
    }
    object ItemSelector {
        val noSubstitution get() = I18n.string("item_selector_no_substitution", miamStrings?.com_pelnelor_item_selector_no_substitution)
        val notFoundSubtitle get() = I18n.string("item_selector_not_found_subtitle", miamStrings?.com_pelnelor_item_selector_not_found_subtitle)
        val notFoundTitle get() = I18n.string("item_selector_not_found_title", miamStrings?.com_pelnelor_item_selector_not_found_title)
    }
    // days and persons are plurals; the remaining form texts are plain strings.
    object MealPlannerForm {
        fun days(count: Int) = I18n.plural("meal_planner_form_days", miamPlurals?.com_pelnelor_meal_planner_form_days, count, count)
        val duration get() = I18n.string("meal_planner_form_duration", miamStrings?.com_pelnelor_meal_planner_form_duration)
        val household get() = I18n.string("meal_planner_form_household", miamStrings?.com_pelnelor_meal_planner_form_household)
        val introSimulatorLink get() = I18n.string("meal_planner_form_intro_simulator_link", miamStrings?.com_pelnelor_meal_planner_form_intro_simulator_link)
        val introSimulatorText get() = I18n.string("meal_planner_form_intro_simulator_text", miamStrings?.com_pelnelor_meal_planner_form_intro_simulator_text)
        fun persons(count: Int) = I18n.plural("meal_planner_form_persons", miamPlurals?.com_pelnelor_meal_planner_form_persons, count, count)
    }
    // Three of the six entries take a count and use the plural table.
    object MyMeals {
        val goToCatalog get() = I18n.string("my_meals_go_to_catalog", miamStrings?.com_pelnelor_my_meals_go_to_catalog)
        fun mealsAdded(count: Int) = I18n.plural("my_meals_meal_added", miamPlurals?.com_pelnelor_my_meals_meal_added, count, count)
        fun mealsInBasket(count: Int) = I18n.plural("my_meals_meal_in_basket", miamPlurals?.com_pelnelor_my_meals_meal_in_basket, count, count)
        val noMealIdeaInBasket get() = I18n.string("my_meals_no_meal_in_basket", miamStrings?.com_pelnelor_my_meals_no_meal_in_basket)
        val perPerson get() = I18n.string("my_meals_per_person", miamStrings?.com_pelnelor_my_meals_per_person)
        fun products(count: Int) = I18n.plural("my_meals_products", miamPlurals?.com_pelnelor_my_meals_products, count, count)
    }
    // All entries are plain strings with preferences_ keys and no arguments.
    object Preferences {
        val addTag get() = I18n.string("preferences_add_tag", miamStrings?.com_pelnelor_preferences_add_tag)
        val cancel get() = I18n.string("preferences_cancel", miamStrings?.com_pelnelor_preferences_cancel)
        val cookingEquipmentSubtitle get() = I18n.string("preferences_cooking_equipment_subtitle", miamStrings?.com_pelnelor_preferences_cooking_equipment_subtitle)
        val cookingEquipmentTitle get() = I18n.string("preferences_cooking_equipment_title", miamStrings?.com_pelnelor_preferences_cooking_equipment_title)
        val dietSubtitle get() = I18n.string("preferences_diet_subtitle", miamStrings?.com_pelnelor_preferences_diet_subtitle)
        val dietTitle get() = I18n.string("preferences_diet_title", miamStrings?.com_pelnelor_preferences_diet_title)
        val emptyTitle get() = I18n.string("preferences_empty_title", miamStrings?.com_pelnelor_preferences_empty_title)
        val numberOfGuests get() = I18n.string("preferences_number_of_guests", miamStrings?.com_pelnelor_preferences_number_of_guests)
        val tastesSubtitle get() = I18n.string("preferences_tastes_subtitle", miamStrings?.com_pelnelor_preferences_tastes_subtitle)
        val tastesTitle get() = I18n.string("preferences_tastes_title", miamStrings?.com_pelnelor_preferences_tastes_title)
        val title get() = I18n.string("preferences_title", miamStrings?.com_pelnelor_preferences_title)
    }
    // mealCost is the only entry in this file whose argument is a String rather than an Int.
    object Price {
        val currency get() = I18n.string("price_currency", miamStrings?.com_pelnelor_price_currency)
        fun mealCost(text: String) = I18n.string("price_meal_cost", miamStrings?.com_pelnelor_price_meal_cost, text)
        val perGuest get() = I18n.string("price_per_guest", miamStrings?.com_pelnelor_price_per_guest)
    }
    // Holds the three difficulty labels and per-recipe action texts; numberOfIngredients takes its
    // count through the string table.
    object Recipe {
        val add get() = I18n.string("recipe_add", miamStrings?.com_pelnelor_recipe_add)
        val highDifficulty get() = I18n.string("recipe_difficulty_high", miamStrings?.com_pelnelor_recipe_difficulty_high)
        val lowDifficulty get() = I18n.string("recipe_difficulty_low", miamStrings?.com_pelnelor_recipe_difficulty_low)
        val mediumDifficulty get() = I18n.string("recipe_difficulty_medium", miamStrings?.com_pelnelor_recipe_difficulty_medium)
        /**
         * The parameter is named number rather than count, but it is used the same way, as a
         * format argument.
         */
        fun numberOfIngredients(number: Int) = I18n.string("recipe_number_of_ingredients", miamStrings?.com_pelnelor_recipe_number_of_ingredients, number)
        val showDetails get() = I18n.string("recipe_show_details", miamStrings?.com_pelnelor_recipe_show_details)
    }
    object RecipeDetails {
        val addAllProducts get() = I18n.string("details_add_all_products", miamStrings?.com_pelnelor_details_add_all_products)
        val continueShopping get() = I18n.string("details_continue_shopping", miamStrings?.com_pelnelor_details_continue_shopping)
        val cooking get() = I18n.string("details_cooking", miamStrings?.com_pelnelor_details_cooking)
        val oftenDeleted get() = I18n.string("details_often_deleted", miamStrings?.com_pelnelor_details_often_deleted)
        val shopping get() = I18n.string("details_shopping", miamStrings?.com_pelnelor_details_shopping)
        /**
         * Unlike the other entries, the key and the resource name are the same text and lack the
         * com_pelnelor_ prefix.
         */
        val unavailable get() = I18n.string("come_miam_detail_unavailable", miamStrings?.come_miam_detail_unavailable)
    }
    // Keys and property names both keep the sponsor_banner_ prefix.
    object SponsorBanner {
        val sponsorBannerCta get() = I18n.string("sponsor_banner_cta", miamStrings?.com_pelnelor_sponsor_banner_cta)
        val sponsorBannerMoreInfo get() = I18n.string("sponsor_banner_more_info", miamStrings?.com_pelnelor_sponsor_banner_more_info)
        val sponsorBannerSpeach get() = I18n.string("sponsor_banner_speach", miamStrings?.com_pelnelor_sponsor_banner_speach)
    }
    // Three texts with sponsor_detail_empty_ keys: a call to action, a subtitle and a title.
    object SponsorDetail {
        val emptyCta get() = I18n.string("sponsor_detail_empty_cta", miamStrings?.com_pelnelor_sponsor_detail_empty_cta)
        val emptySubtitle get() = I18n.string("sponsor_detail_empty_subtitle", miamStrings?.com_pelnelor_sponsor_detail_empty_subtitle)
        val emptyTitle get() = I18n.string("sponsor_detail_empty_title", miamStrings?.com_pelnelor_sponsor_detail_empty_title)
    }
    // Neither the pre nor the post entry takes an argument, so no recipe count is passed to I18n
    // here.
    object Tag {
        val postRecipeCount get() = I18n.string("tag_post_recipe_count", miamStrings?.com_pelnelor_tag_post_recipe_count)
        val preRecipeCount get() = I18n.string("tag_pre_recipe_count", miamStrings?.com_pelnelor_tag_pre_recipe_count)
    }
}
