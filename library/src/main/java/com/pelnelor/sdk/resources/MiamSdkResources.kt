/*
 * Wraps Android resource ids from the library's generated R class in moko-resources handles, so
 * shared code refers to texts through typed values instead of raw integers. MiamSdkResources
 * groups the handles by kind in nested singleton objects, each implementing ResourceContainer for
 * its resource type. Only strings and plurals hold entries; the image, font, file, color and asset
 * containers are declared empty. Each val is built once, when its enclosing object is first
 * accessed, and stores only the id. Turning a handle into text happens later, when a caller
 * resolves it against an Android context, so no call order is required here.
 */
package com.pelnelor.sdk.resources

import com.pelnelor.kmm_miam_sdk.android.R
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import com.pelnelor.core.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Acts only as a namespace with no state of its own. Each nested object is a separate Kotlin
 * singleton initialized on first access, so touching strings does not build plurals or any other
 * container.
 */
object MiamSdkResources {
    /**
     * The lowercase name mirrors the resource kind, so call sites read as MiamSdkResources.strings
     * followed by the key. Every property here has exactly the name of the R.string entry it
     * wraps, which keeps the two easy to match when a resource is renamed or removed.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * The handle holds the integer id compiled into R, not the text itself. The displayed
         * string can therefore change with the device locale without changing this value, and
         * deleting the XML entry breaks compilation at this line instead of failing at run time.
         */
        val com_pelnelor_recipe_add: StringResource = StringResource(R.string.com_pelnelor_recipe_add)
        val com_pelnelor_recipe_added: StringResource = StringResource(R.string.com_pelnelor_recipe_added)
        /**
         * Low, medium and high are three separate ids. A new level needs both a new string in the
         * Android resources and a matching val here, because each handle in this object is built
         * from a compile-time R constant and cannot be looked up by name.
         */
        val com_pelnelor_recipe_difficulty_low: StringResource =
            StringResource(R.string.com_pelnelor_recipe_difficulty_low)
        val com_pelnelor_recipe_difficulty_medium: StringResource =
            StringResource(R.string.com_pelnelor_recipe_difficulty_medium)
        val com_pelnelor_recipe_difficulty_high: StringResource =
            StringResource(R.string.com_pelnelor_recipe_difficulty_high)
        val com_pelnelor_recipe_is_in_cart: StringResource =
            StringResource(R.string.com_pelnelor_recipe_is_in_cart)
        /**
         * A StringResource carries only an id, so any duration shown next to these labels must be
         * supplied by the caller when the text is resolved.
         */
        val com_pelnelor_recipe_cook_time: StringResource =
            StringResource(R.string.com_pelnelor_recipe_cook_time)
        val com_pelnelor_recipe_preparation_time: StringResource =
            StringResource(R.string.com_pelnelor_recipe_preparation_time)
        val com_pelnelor_recipe_resting_time: StringResource =
            StringResource(R.string.com_pelnelor_recipe_resting_time)
        val com_pelnelor_recipe_steps: StringResource = StringResource(R.string.com_pelnelor_recipe_steps)
        val com_pelnelor_recipe_number_of_ingredients: StringResource =
            StringResource(R.string.com_pelnelor_recipe_number_of_ingredients)
        val com_pelnelor_recipe_check_basket_preview: StringResource =
            StringResource(R.string.com_pelnelor_recipe_check_basket_preview)
        val com_pelnelor_recipe_flag: StringResource = StringResource(R.string.com_pelnelor_recipe_flag)
        /**
         * Basket entries start here and, like every group in this object, are ordered only for
         * readability. Nothing in this file depends on declaration order, since each val is
         * independent of the others.
         */
        val com_pelnelor_basket_recipe_added: StringResource =
            StringResource(R.string.com_pelnelor_basket_recipe_added)
        val com_pelnelor_basket_continue_shopping: StringResource =
            StringResource(R.string.com_pelnelor_basket_continue_shopping)
        val com_pelnelor_basket_more_details: StringResource =
            StringResource(R.string.com_pelnelor_basket_more_details)
        val com_pelnelor_basket_remove_recipe: StringResource =
            StringResource(R.string.com_pelnelor_basket_remove_recipe)
        val com_pelnelor_basket_unavailable_products: StringResource =
            StringResource(R.string.com_pelnelor_basket_unavailable_products)
        val com_pelnelor_basket_owned_products: StringResource =
            StringResource(R.string.com_pelnelor_basket_owned_products)
        val com_pelnelor_basket_removed_products: StringResource =
            StringResource(R.string.com_pelnelor_basket_removed_products)
        val com_pelnelor_basket_swap_product: StringResource =
            StringResource(R.string.com_pelnelor_basket_swap_product)
        val com_pelnelor_basket_add_product: StringResource =
            StringResource(R.string.com_pelnelor_basket_add_product)
        val com_pelnelor_basket_person: StringResource = StringResource(R.string.com_pelnelor_basket_person)
        /**
         * Catalog entries keep the same naming scheme: the object prefix, then the screen, then
         * the element. A new entry should follow that scheme so it matches its XML key one to one.
         */
        val com_pelnelor_catalog_title: StringResource = StringResource(R.string.com_pelnelor_catalog_title)
        val com_pelnelor_catalog_show_all: StringResource =
            StringResource(R.string.com_pelnelor_catalog_show_all)
        val com_pelnelor_catalog_loading_text: StringResource =
            StringResource(R.string.com_pelnelor_catalog_loading_text)
        val com_pelnelor_catalog_favorites_title: StringResource =
            StringResource(R.string.com_pelnelor_catalog_favorites_title)
        /**
         * Filter labels are plain texts. The values being filtered on are not stored with them, so
         * a label and the logic it describes can only be kept in step by hand.
         */
        val com_pelnelor_catalog_filter_difficulty: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_difficulty)
        val com_pelnelor_catalog_filter_cost_per_person: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_cost_per_person)
        val com_pelnelor_catalog_filter_preparation_time: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_preparation_time)
        val com_pelnelor_catalog_filter_title: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_title)
        val com_pelnelor_catalog_filter_remove_filters: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_remove_filters)
        val com_pelnelor_catalog_filter_show_results: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_show_results)
        val com_pelnelor_catalog_filter_search_placeholder: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_search_placeholder)
        val com_pelnelor_catalog_filter_search_prefix: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_search_prefix)
        val com_pelnelor_catalog_filter_search_title: StringResource =
            StringResource(R.string.com_pelnelor_catalog_filter_search_title)
        val com_pelnelor_catalog_preferences_no_result: StringResource =
            StringResource(R.string.com_pelnelor_catalog_preferences_no_result)
        val com_pelnelor_catalog_prefrences_try_another: StringResource =
            StringResource(R.string.com_pelnelor_catalog_prefrences_try_another)
        val com_pelnelor_catalog_browse_recipes: StringResource =
            StringResource(R.string.com_pelnelor_catalog_browse_recipes)
        val com_pelnelor_catalog_no_recipe_found: StringResource =
            StringResource(R.string.com_pelnelor_catalog_no_recipe_found)
        val com_pelnelor_catalog_try_another_search: StringResource =
            StringResource(R.string.com_pelnelor_catalog_try_another_search)
        /**
         * Favorites entries are separate ids from the similarly named catalog favorites title
         * above. Changing one resource's text leaves the other unchanged.
         */
        val com_pelnelor_favorites_title: StringResource =
            StringResource(R.string.com_pelnelor_favorites_title)
        val com_pelnelor_favorites_no_favorites: StringResource =
            StringResource(R.string.com_pelnelor_favorites_no_favorites)
        val com_pelnelor_favorites_go_to_catalog: StringResource =
            StringResource(R.string.com_pelnelor_favorites_go_to_catalog)
        val com_pelnelor_item_selector_replace_by: StringResource =
            StringResource(R.string.com_pelnelor_item_selector_replace_by)
        val com_pelnelor_item_selector_in_basket: StringResource =
            StringResource(R.string.com_pelnelor_item_selector_in_basket)
        val com_pelnelor_item_selector_select: StringResource =
            StringResource(R.string.com_pelnelor_item_selector_select)
        /**
         * Preferences entries pair titles with subtitles for diet, tastes and cooking equipment.
         * Each pair consists of two independent ids, so editing one text does not affect its
         * partner.
         */
        val com_pelnelor_preferences_title: StringResource =
            StringResource(R.string.com_pelnelor_preferences_title)
        val com_pelnelor_preferences_cancel: StringResource =
            StringResource(R.string.com_pelnelor_preferences_cancel)
        val com_pelnelor_preferences_add_tag: StringResource =
            StringResource(R.string.com_pelnelor_preferences_add_tag)
        val com_pelnelor_preferences_number_of_guests: StringResource =
            StringResource(R.string.com_pelnelor_preferences_number_of_guests)
        val com_pelnelor_preferences_diet_title: StringResource =
            StringResource(R.string.com_pelnelor_preferences_diet_title)
        val com_pelnelor_preferences_tastes_title: StringResource =
            StringResource(R.string.com_pelnelor_preferences_tastes_title)
        val com_pelnelor_preferences_cooking_equipment_title: StringResource =
            StringResource(R.string.com_pelnelor_preferences_cooking_equipment_title)
        val com_pelnelor_preferences_diet_subtitle: StringResource =
            StringResource(R.string.com_pelnelor_preferences_diet_subtitle)
        val com_pelnelor_preferences_tastes_subtitle: StringResource =
            StringResource(R.string.com_pelnelor_preferences_tastes_subtitle)
        val com_pelnelor_preferences_cooking_equipment_subtitle: StringResource =
            StringResource(R.string.com_pelnelor_preferences_cooking_equipment_subtitle)
        val com_pelnelor_preferences_search_title: StringResource =
            StringResource(R.string.com_pelnelor_preferences_search_title)
        val com_pelnelor_preferences_search_placeholder: StringResource =
            StringResource(R.string.com_pelnelor_preferences_search_placeholder)
        val com_pelnelor_price_currency: StringResource =
            StringResource(R.string.com_pelnelor_price_currency)
        val com_pelnelor_price_per_guest: StringResource =
            StringResource(R.string.com_pelnelor_price_per_guest)
        val com_pelnelor_generic_error: StringResource = StringResource(R.string.com_pelnelor_generic_error)
        val com_pelnelor_tag_pre_recipe_count: StringResource =
            StringResource(R.string.com_pelnelor_tag_pre_recipe_count)
        val com_pelnelor_tag_post_recipe_count: StringResource =
            StringResource(R.string.com_pelnelor_tag_post_recipe_count)
        /**
         * The cost and duration ranges named by these entries are not encoded here. Each val wraps
         * a fixed text, so changing a threshold elsewhere also requires editing the matching XML
         * string.
         */
        val com_pelnelor_filter_less_than_five_euros: StringResource =
            StringResource(R.string.com_pelnelor_filter_less_than_five_euros)
        val com_pelnelor_filter_between_five_and_ten_euros: StringResource =
            StringResource(R.string.com_pelnelor_filter_between_five_and_ten_euros)
        val com_pelnelor_filter_more_than_ten_euros: StringResource =
            StringResource(R.string.com_pelnelor_filter_more_than_ten_euros)
        val com_pelnelor_filter_less_than_fifteen_minutes: StringResource =
            StringResource(R.string.com_pelnelor_filter_less_than_fifteen_minutes)
        val com_pelnelor_filter_less_than_thirteen_minutes: StringResource =
            StringResource(R.string.com_pelnelor_filter_less_than_thirteen_minutes)
        val com_pelnelor_filter_less_than_one_hour: StringResource =
            StringResource(R.string.com_pelnelor_filter_less_than_one_hour)
        val com_pelnelor_filter_less_than_two_hours: StringResource =
            StringResource(R.string.com_pelnelor_filter_less_than_two_hours)
        /**
         * Entries named for a person count still resolve to a single fixed text. Only the plurals
         * container below chooses a form by quantity.
         */
        val com_pelnelor_counter_person: StringResource =
            StringResource(R.string.com_pelnelor_counter_person)
        val com_pelnelor_my_meals_no_meal_in_basket: StringResource =
            StringResource(R.string.com_pelnelor_my_meals_no_meal_in_basket)
        val com_pelnelor_my_meals_go_to_catalog: StringResource =
            StringResource(R.string.com_pelnelor_my_meals_go_to_catalog)
        val com_pelnelor_sponsor_banner_speach: StringResource =
            StringResource(R.string.com_pelnelor_sponsor_banner_speach)
        val com_pelnelor_sponsor_banner_more_info: StringResource =
            StringResource(R.string.com_pelnelor_sponsor_banner_more_info)
        /**
         * Budget entries are the last string group. They follow the same rule as the rest: one val
         * per R.string id, created when strings is first accessed and never reassigned.
         */
        val com_pelnelor_budget_headline_button: StringResource =
            StringResource(R.string.com_pelnelor_budget_headline_button)
        val com_pelnelor_budget_subtext_button: StringResource =
            StringResource(R.string.com_pelnelor_budget_subtext_button)
        val com_pelnelor_budget_replace_item: StringResource =
            StringResource(R.string.com_pelnelor_budget_replace_item)
        val com_pelnelor_budget_add_a_meal: StringResource =
            StringResource(R.string.com_pelnelor_budget_add_a_meal)
        val com_pelnelor_budget_plan_meals_title: StringResource =
            StringResource(R.string.com_pelnelor_budget_plan_meals_title)
        val com_pelnelor_budget_our_collection_title: StringResource =
            StringResource(R.string.com_pelnelor_budget_our_collection_title)
        val com_pelnelor_budget_total_budget: StringResource =
            StringResource(R.string.com_pelnelor_budget_total_budget)
        val com_pelnelor_budget_number_of_persons: StringResource =
            StringResource(R.string.com_pelnelor_budget_number_of_persons)
        val com_pelnelor_budget_number_of_meals: StringResource =
            StringResource(R.string.com_pelnelor_budget_number_of_meals)
        val com_pelnelor_budget_search_for_recipe: StringResource =
            StringResource(R.string.com_pelnelor_budget_search_for_recipe)
    }

    /**
     * Plural handles resolve through Android quantity rules. The same id can therefore give the
     * singular form for a quantity of 1 and the plural form for 3 in English. The quantity is
     * passed in when the text is resolved, not stored here.
     */
    object plurals : ResourceContainer<PluralsResource> {
        /**
         * Wraps an R.plurals id, not an R.string id. Swapping the two kinds would fail to compile,
         * because R keeps them in separate nested classes.
         */
        val com_pelnelor_my_meals_meal_added: PluralsResource =
            PluralsResource(R.plurals.com_pelnelor_my_meals_meal_added)
    }

    /**
     * Declared without members so that every resource kind has a container object even when none
     * are registered. Adding an image means adding a val that wraps a drawable id here.
     */
    object images : ResourceContainer<ImageResource>

    /**
     * Empty container: no fonts are registered, so nothing in this file offers a FontResource to
     * callers.
     */
    object fonts : ResourceContainer<FontResource>

    /**
     * Empty container for FileResource, which keeps the set of resource kinds complete.
     */
    object files : ResourceContainer<FileResource>

    /**
     * Empty container: no colors are wrapped, so any color lookup must go through Android
     * resources directly rather than through this object.
     */
    object colors : ResourceContainer<ColorResource>

    /**
     * Empty container for AssetResource, the last of the declared resource kinds.
     */
    object assets : ResourceContainer<AssetResource>
}
