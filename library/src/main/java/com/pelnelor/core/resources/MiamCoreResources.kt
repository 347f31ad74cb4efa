/*
 * Maps the library's Android resource ids into moko-resources wrapper objects so shared code can
 * refer to text, plurals, drawables and colours through one typed entry point. MiamCoreResources
 * nests one object per resource kind, each implementing ResourceContainer for its wrapper type.
 * Strings, plurals and images each wrap an Int from the generated R class, while colors build
 * values from literal packed numbers and need no R lookup. Nothing here resolves a resource:
 * callers pass these wrappers on, and the text or drawable is fetched later against an Android
 * Context. No call order applies, since every member is a val set when its enclosing object first
 * loads.
 */
package com.pelnelor.core.resources

import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.R.drawable
import com.pelnelor.kmm_miam_sdk.android.R.string
import dev.icerock.moko.graphics.Color
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

/**
 * As a Kotlin object this holder has one instance. Each nested object is a separate class
 * initialised on first access, so reading a string entry does not build the images or colors
 * entries. All vals of one container are created together the first time any one of them is read.
 */
object MiamCoreResources {
  /**
   * Every entry wraps an Int from R.string that is fixed when the library is built, so renaming or
   * deleting a key in the string XML makes this file fail to compile rather than fail at runtime.
   * Adding text takes two steps: declare the key in the XML resources, then add a val here. The
   * wrapper holds no text. The string is read later by resolving it against a Context, for example
   * through moko's StringDesc, so the locale current at that moment applies.
   */
  public object strings : ResourceContainer<StringResource> {
    /**
     * Keys are grouped by screen through the segment after com_pelnelor_, here recipe. In this
     * object each Kotlin name equals its R key, so a search for one name finds both the
     * declaration and the XML entry.
     */
    public val com_pelnelor_recipe_add: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_add
    )

    public val com_pelnelor_recipe_add_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_add_products
    )

    public val com_pelnelor_recipe_added: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_added
    )

    /**
     * Difficulty has three fixed labels: low, medium and high. Nothing in this object maps a
     * numeric or enum level to them, so a caller must pick one of the three vals itself. A fourth
     * level would need both a new XML key and a new val.
     */
    public val com_pelnelor_recipe_difficulty_low: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_difficulty_low
    )

    public val com_pelnelor_recipe_difficulty_medium: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_difficulty_medium
    )

    public val com_pelnelor_recipe_difficulty_high: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_difficulty_high
    )

    public val com_pelnelor_recipe_is_in_cart: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_is_in_cart
    )

    /**
     * Cook, preparation and resting time each have their own key. Translations can therefore word
     * the three labels differently, and a change to one leaves the other two untouched.
     */
    public val com_pelnelor_recipe_cook_time: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_cook_time
    )

    public val com_pelnelor_recipe_preparation_time: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_preparation_time
    )

    public val com_pelnelor_recipe_resting_time: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_resting_time
    )

    public val com_pelnelor_recipe_steps: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_steps
    )

    public val com_pelnelor_recipe_number_of_ingredients: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_number_of_ingredients
    )

    public val com_pelnelor_recipe_check_basket_preview: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_check_basket_preview
    )

    public val com_pelnelor_recipe_flag: StringResource = StringResource(
      resourceId = string.com_pelnelor_recipe_flag
    )

    /**
     * Keys for the details screen start here. details_continue_shopping and
     * basket_continue_shopping are separate keys, so each screen's wording can change on its own
     * without affecting the other.
     */
    public val com_pelnelor_details_add_all_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_add_all_products
    )

    public val com_pelnelor_details_shopping: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_shopping
    )

    public val com_pelnelor_details_cooking: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_cooking
    )

    public val com_pelnelor_details_continue_shopping: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_continue_shopping
    )

    public val com_pelnelor_details_see_more: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_see_more
    )

    public val com_pelnelor_details_legal: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_legal
    )

    public val com_pelnelor_details_prevention: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_prevention
    )

    public val com_pelnelor_details_often_deleted: StringResource = StringResource(
      resourceId = string.com_pelnelor_details_often_deleted
    )

    public val come_miam_detail_unavailable: StringResource = StringResource(
      resourceId = string.come_miam_detail_unavailable
    )

    /**
     * The ingredient group starts here. com_pelnelor_ingredient_save_custom_product also belongs
     * to it, but it sits in the one-line block at the end of this object, because that block is
     * ordered by name rather than by group.
     */
    public val com_pelnelor_ingredient_will_not_be_added: StringResource = StringResource(
      resourceId = string.com_pelnelor_ingredient_will_not_be_added
    )

    public val com_pelnelor_ingredient_not_available: StringResource = StringResource(
      resourceId = string.com_pelnelor_ingredient_not_available
    )

    public val com_pelnelor_ingredient_ignore_product: StringResource = StringResource(
      resourceId = string.com_pelnelor_ingredient_ignore_product
    )

    public val com_pelnelor_ingredient_choose_product: StringResource = StringResource(
      resourceId = string.com_pelnelor_ingredient_choose_product
    )

    /**
     * Basket keys begin here and run until the catalog group. basket_person here and
     * counter_person further down are distinct keys, so the basket and the counter do not share a
     * person label.
     */
    public val com_pelnelor_basket_recipe_added: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_recipe_added
    )

    public val com_pelnelor_basket_continue_shopping: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_continue_shopping
    )

    public val com_pelnelor_basket_more_details: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_more_details
    )

    public val com_pelnelor_basket_remove_recipe: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_remove_recipe
    )

    public val com_pelnelor_basket_unavailable_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_unavailable_products
    )

    public val com_pelnelor_basket_owned_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_owned_products
    )

    public val com_pelnelor_basket_removed_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_removed_products
    )

    public val com_pelnelor_basket_swap_product: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_swap_product
    )

    public val com_pelnelor_basket_add_product: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_add_product
    )

    public val com_pelnelor_basket_person: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_person
    )

    public val com_pelnelor_basket_sponsored: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_sponsored
    )

    /**
     * These two are plain strings, so Android applies no plural rule to them. The basket entry
     * that varies its form with a count is plurals.com_pelnelor_basket_product.
     */
    public val com_pelnelor_basket_product_in_recipes: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_product_in_recipes
    )

    public val com_pelnelor_basket_product_use_for_recipes: StringResource = StringResource(
      resourceId = string.com_pelnelor_basket_product_use_for_recipes
    )

    /**
     * Catalog keys begin here. Three more catalog entries, apply_and_go, back_and_see and
     * reset_preferences, appear in the name-ordered block at the end of this object.
     */
    public val com_pelnelor_catalog_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_title
    )

    public val com_pelnelor_catalog_results_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_results_title
    )

    public val com_pelnelor_catalog_show_all: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_show_all
    )

    public val com_pelnelor_catalog_loading_text: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_loading_text
    )

    public val com_pelnelor_catalog_favorites_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_favorites_title
    )

    /**
     * The three filter criterion labels, difficulty, cost per person and preparation time, are
     * text only. Nothing in this file holds the bounds a criterion filters on, so rewording a
     * label changes no filtering result.
     */
    public val com_pelnelor_catalog_filter_difficulty: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_difficulty
    )

    public val com_pelnelor_catalog_filter_cost_per_person: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_cost_per_person
    )

    public val com_pelnelor_catalog_filter_preparation_time: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_preparation_time
    )

    public val com_pelnelor_catalog_filter_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_title
    )

    public val com_pelnelor_catalog_filter_remove_filters: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_remove_filters
    )

    public val com_pelnelor_catalog_filter_show_results: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_show_results
    )

    public val com_pelnelor_catalog_filter_search_placeholder: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_search_placeholder
    )

    public val com_pelnelor_catalog_filter_search_prefix: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_search_prefix
    )

    public val com_pelnelor_catalog_filter_search_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_filter_search_title
    )

    /**
     * The eight keys from here through try_with_other_filter_or_preference cover empty catalog
     * results. Search, filter and category each get their own no_recipe_found key, so their
     * wording can differ, and every translation needs all eight.
     */
    public val com_pelnelor_catalog_preferences_no_result: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_preferences_no_result
    )

    public val com_pelnelor_catalog_prefrences_try_another: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_prefrences_try_another
    )

    public val com_pelnelor_catalog_browse_recipes: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_browse_recipes
    )

    public val com_pelnelor_catalog_no_recipe_found: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_no_recipe_found
    )

    public val com_pelnelor_catalog_try_another_search: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_try_another_search
    )

    public val com_pelnelor_catalog_no_recipe_found_filter: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_no_recipe_found_filter
    )

    public val com_pelnelor_catalog_try_with_other_filter: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_try_with_other_filter
    )

    public val com_pelnelor_catalog_no_recipe_found_category: StringResource = StringResource(
      resourceId = string.com_pelnelor_catalog_no_recipe_found_category
    )

    /**
     * The initializer begins on the next line only because the name is long; the value is built
     * exactly like its neighbours.
     */
    public val com_pelnelor_catalog_try_with_other_filter_or_preference: StringResource =
        StringResource(
      resourceId = string.com_pelnelor_catalog_try_with_other_filter_or_preference
    )

    /**
     * catalog_favorites_title above and favorites_title here are different keys, so the favourites
     * heading can read differently in the catalog and on the favourites screen.
     */
    public val com_pelnelor_favorites_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_favorites_title
    )

    public val com_pelnelor_favorites_no_favorites: StringResource = StringResource(
      resourceId = string.com_pelnelor_favorites_no_favorites
    )

    public val com_pelnelor_favorites_go_to_catalog: StringResource = StringResource(
      resourceId = string.com_pelnelor_favorites_go_to_catalog
    )

    /**
     * Item selector keys begin here. select and selected are two separate keys, so both must exist
     * in every translation for the pair to work in each locale.
     */
    public val com_pelnelor_item_selector_in_basket: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_in_basket
    )

    public val com_pelnelor_item_selector_add: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_add
    )

    public val com_pelnelor_item_selector_header_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_header_title
    )

    public val com_pelnelor_item_selector_select: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_select
    )

    public val com_pelnelor_item_selector_selected: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_selected
    )

    public val com_pelnelor_item_selector_search: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_search
    )

    public val com_pelnelor_item_selector_no_substitution: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_no_substitution
    )

    public val com_pelnelor_item_selector_not_found_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_not_found_title
    )

    public val com_pelnelor_item_selector_not_found_subtitle: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_not_found_subtitle
    )

    public val com_pelnelor_item_selector_empty_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_empty_title
    )

    public val com_pelnelor_item_selector_empty_cta: StringResource = StringResource(
      resourceId = string.com_pelnelor_item_selector_empty_cta
    )

    /**
     * Preferences keys begin here. The three sections, diet, tastes and cooking equipment, each
     * have a title key and a subtitle key, six entries in all, so a new section needs both kinds.
     */
    public val com_pelnelor_preferences_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_title
    )

    public val com_pelnelor_preferences_cancel: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_cancel
    )

    public val com_pelnelor_preferences_add_tag: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_add_tag
    )

    public val com_pelnelor_preferences_number_of_guests: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_number_of_guests
    )

    public val com_pelnelor_preferences_diet_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_diet_title
    )

    public val com_pelnelor_preferences_tastes_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_tastes_title
    )

    public val com_pelnelor_preferences_cooking_equipment_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_cooking_equipment_title
    )

    public val com_pelnelor_preferences_diet_subtitle: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_diet_subtitle
    )

    public val com_pelnelor_preferences_tastes_subtitle: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_tastes_subtitle
    )

    /**
     * Wrapped like the long catalog entry above; the line break has no effect on the value.
     */
    public val com_pelnelor_preferences_cooking_equipment_subtitle: StringResource =
        StringResource(
      resourceId = string.com_pelnelor_preferences_cooking_equipment_subtitle
    )

    public val com_pelnelor_preferences_search_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_search_title
    )

    public val com_pelnelor_preferences_search_placeholder: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_search_placeholder
    )

    public val com_pelnelor_preferences_empty_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_preferences_empty_title
    )

    /**
     * Price labels are plain string ids. No amount is stored or formatted in this object, so these
     * wrappers carry no numbers of their own.
     */
    public val com_pelnelor_price_currency: StringResource = StringResource(
      resourceId = string.com_pelnelor_price_currency
    )

    public val com_pelnelor_price_per_guest: StringResource = StringResource(
      resourceId = string.com_pelnelor_price_per_guest
    )

    public val com_pelnelor_generic_error: StringResource = StringResource(
      resourceId = string.com_pelnelor_generic_error
    )

    public val com_pelnelor_retry_error: StringResource = StringResource(
      resourceId = string.com_pelnelor_retry_error
    )

    public val com_pelnelor_tag_pre_recipe_count: StringResource = StringResource(
      resourceId = string.com_pelnelor_tag_pre_recipe_count
    )

    public val com_pelnelor_tag_post_recipe_count: StringResource = StringResource(
      resourceId = string.com_pelnelor_tag_post_recipe_count
    )

    /**
     * Seven filter option labels follow. Each is a fixed string id, so the amounts and durations
     * named in the keys exist only in the text, and nothing in this file ties them to filter
     * values.
     */
    public val com_pelnelor_filter_less_than_five_euros: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_less_than_five_euros
    )

    public val com_pelnelor_filter_between_five_and_ten_euros: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_between_five_and_ten_euros
    )

    public val com_pelnelor_filter_more_than_ten_euros: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_more_than_ten_euros
    )

    public val com_pelnelor_filter_less_than_fifteen_minutes: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_less_than_fifteen_minutes
    )

    public val com_pelnelor_filter_less_than_thirteen_minutes: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_less_than_thirteen_minutes
    )

    public val com_pelnelor_filter_less_than_one_hour: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_less_than_one_hour
    )

    public val com_pelnelor_filter_less_than_two_hours: StringResource = StringResource(
      resourceId = string.com_pelnelor_filter_less_than_two_hours
    )

    public val com_pelnelor_counter_person: StringResource = StringResource(
      resourceId = string.com_pelnelor_counter_person
    )

    /**
     * My meals keys begin here. The string my_meals_products below shares its name with
     * plurals.com_pelnelor_my_meals_products, but the two live in different R classes, R.string
     * and R.plurals. Both therefore compile, and a caller picks one by the container it reads.
     */
    public val com_pelnelor_my_meals_no_meal_in_basket: StringResource = StringResource(
      resourceId = string.com_pelnelor_my_meals_no_meal_in_basket
    )

    public val com_pelnelor_my_meals_go_to_catalog: StringResource = StringResource(
      resourceId = string.com_pelnelor_my_meals_go_to_catalog
    )

    public val com_pelnelor_my_meals_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_my_meals_title
    )

    public val com_pelnelor_my_meals_see_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_my_meals_see_products
    )

    public val com_pelnelor_my_meals_products: StringResource = StringResource(
      resourceId = string.com_pelnelor_my_meals_products
    )

    public val com_pelnelor_my_meals_per_person: StringResource = StringResource(
      resourceId = string.com_pelnelor_my_meals_per_person
    )

    /**
     * Sponsor banner keys begin here. The banner's sponsor_banner_cta key is in the name-ordered
     * block at the end of this object.
     */
    public val com_pelnelor_sponsor_banner_speach: StringResource = StringResource(
      resourceId = string.com_pelnelor_sponsor_banner_speach
    )

    public val com_pelnelor_sponsor_banner_more_info: StringResource = StringResource(
      resourceId = string.com_pelnelor_sponsor_banner_more_info
    )

    /**
     * Budget keys begin here. Three more, continue_title, create_my_menu and empty_title, sit in
     * the name-ordered block at the end of this object.
     */
    public val com_pelnelor_budget_headline_button: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_headline_button
    )

    public val com_pelnelor_budget_subtext_button: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_subtext_button
    )

    public val com_pelnelor_budget_replace_item: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_replace_item
    )

    public val com_pelnelor_budget_change_recipe: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_change_recipe
    )

    public val com_pelnelor_budget_add_a_meal: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_add_a_meal
    )

    public val com_pelnelor_budget_plan_meals_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_plan_meals_title
    )

    public val com_pelnelor_budget_our_collection_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_our_collection_title
    )

    public val com_pelnelor_budget_total_budget: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_total_budget
    )

    public val com_pelnelor_budget_number_of_persons: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_number_of_persons
    )

    public val com_pelnelor_budget_number_of_meals: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_number_of_meals
    )

    public val com_pelnelor_budget_search_for_recipe: StringResource = StringResource(
      resourceId = string.com_pelnelor_budget_search_for_recipe
    )

    /**
     * This key is named under price but placed beside the meal planner keys. Position in this
     * object has no effect; only the name and the R key matter.
     */
    public val com_pelnelor_price_meal_cost: StringResource = StringResource(
      resourceId = string.com_pelnelor_price_meal_cost
    )

    /**
     * Meal planner keys begin here. The feature's form_ string labels are in the end block, and
     * the day and person counts that change form with a number are in plurals.
     */
    public val com_pelnelor_meal_planner_no_results: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_no_results
    )

    public val com_pelnelor_meal_planner_search_failed: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_search_failed
    )

    public val com_pelnelor_meal_planner_finalize: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_finalize
    )

    public val com_pelnelor_meal_planner_promotion: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_promotion
    )

    public val com_pelnelor_meal_planner_products_added_to_basket: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_products_added_to_basket
    )

    public val com_pelnelor_meal_planner_discover: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_discover
    )

    public val com_pelnelor_meal_planner_meals_for: StringResource = StringResource(
      resourceId = string.com_pelnelor_meal_planner_meals_for
    )

    public val com_pelnelor_sponsor_detail_empty_title: StringResource = StringResource(
      resourceId = string.com_pelnelor_sponsor_detail_empty_title
    )

    public val com_pelnelor_sponsor_detail_empty_subtitle: StringResource = StringResource(
      resourceId = string.com_pelnelor_sponsor_detail_empty_subtitle
    )

    public val com_pelnelor_sponsor_detail_empty_cta: StringResource = StringResource(
      resourceId = string.com_pelnelor_sponsor_detail_empty_cta
    )

    /**
     * These three entries do not carry the com_pelnelor_ prefix, so a search by that prefix misses
     * them.
     */
    public val formatted_string: StringResource = StringResource(
      resourceId = string.formatted_string
    )

    public val formatted_string_in_between: StringResource = StringResource(
      resourceId = string.formatted_string_in_between
    )

    public val formatted_int: StringResource = StringResource(
      resourceId = string.formatted_int
    )

    /**
     * From here to the end of strings the id is passed positionally on one line. This is the same
     * call as the named form, since StringResource takes the single resourceId argument. The block
     * is ordered by key name, so it mixes budget, catalog, ingredient, meal planner, recipe and
     * sponsor keys. A new key can go here or in its group above with no difference in behaviour.
     */
    public val com_pelnelor_budget_continue_title: StringResource = StringResource(string.com_pelnelor_budget_continue_title)
    public val com_pelnelor_budget_create_my_menu: StringResource = StringResource(string.com_pelnelor_budget_create_my_menu)
    public val com_pelnelor_budget_empty_title: StringResource = StringResource(string.com_pelnelor_budget_empty_title)
    public val com_pelnelor_catalog_apply_and_go: StringResource = StringResource(string.com_pelnelor_catalog_apply_and_go)
    public val com_pelnelor_catalog_back_and_see: StringResource = StringResource(string.com_pelnelor_catalog_back_and_see)
    public val com_pelnelor_catalog_reset_preferences: StringResource = StringResource(string.com_pelnelor_catalog_reset_preferences)
    /**
     * general_loading is a separate key from catalog_loading_text, so the two loading messages can
     * differ.
     */
    public val com_pelnelor_general_loading: StringResource = StringResource(string.com_pelnelor_general_loading)
    public val com_pelnelor_ingredient_save_custom_product: StringResource = StringResource(string.com_pelnelor_ingredient_save_custom_product)
    public val com_pelnelor_meal_planner_form_duration: StringResource = StringResource(string.com_pelnelor_meal_planner_form_duration)
    public val com_pelnelor_meal_planner_form_household: StringResource = StringResource(string.com_pelnelor_meal_planner_form_household)
    public val com_pelnelor_meal_planner_form_intro_simulator_link: StringResource = StringResource(string.com_pelnelor_meal_planner_form_intro_simulator_link)
    public val com_pelnelor_meal_planner_form_intro_simulator_text: StringResource = StringResource(string.com_pelnelor_meal_planner_form_intro_simulator_text)
    public val com_pelnelor_recipe_show_details: StringResource = StringResource(string.com_pelnelor_recipe_show_details)
    public val com_pelnelor_sponsor_banner_cta: StringResource = StringResource(string.com_pelnelor_sponsor_banner_cta)
  }

  /**
   * Plural wrappers carry only the R.plurals id. The quantity is supplied when the text is
   * resolved, and Android picks the form from that number's plural category in the current locale.
   * For an English locale, a count of 1 selects the one form, while 0 or 3 select the other form.
   * Each locale's XML therefore needs the categories its language uses, and at least other.
   */
  public object plurals : ResourceContainer<PluralsResource> {
    /**
     * As in strings, each Kotlin name here equals its R.plurals key, so renaming a key in XML
     * breaks the build at the matching line.
     */
    public val com_pelnelor_my_meals_meal_added: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_my_meals_meal_added
    )

    public val com_pelnelor_basket_product: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_basket_product
    )

    public val com_pelnelor_details_steps: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_details_steps
    )

    /**
     * ingredient_add_product and ingredient_product_added are separate plurals. Each one picks its
     * own form from the count given at resolution, so both must define the same categories in
     * every locale.
     */
    public val com_pelnelor_ingredient_add_product: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_ingredient_add_product
    )

    public val com_pelnelor_ingredient_product_added: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_ingredient_product_added
    )

    public val com_pelnelor_my_meals_meal_in_basket: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_my_meals_meal_in_basket
    )

    public val com_pelnelor_ingredient_shared_with_recipe: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_ingredient_shared_with_recipe
    )

    public val com_pelnelor_my_meals_products: PluralsResource = PluralsResource(
      resourceId = R.plurals.com_pelnelor_my_meals_products
    )

    /**
     * These two keys have no library prefix. Under Android resource merging, an app resource with
     * the same name and type takes priority over the library's. An app that defines plurals named
     * items or formatted_items would therefore change what these entries show.
     */
    public val items: PluralsResource = PluralsResource(
      resourceId = R.plurals.items
    )

    public val formatted_items: PluralsResource = PluralsResource(
      resourceId = R.plurals.formatted_items
    )

    /**
     * These use the one-line positional form. As with every entry here, the count given when
     * resolving selects the form: in English, 7 days chooses the other form and 1 chooses the one
     * form.
     */
    public val com_pelnelor_meal_planner_form_days: PluralsResource = PluralsResource(R.plurals.com_pelnelor_meal_planner_form_days)
    public val com_pelnelor_meal_planner_form_persons: PluralsResource = PluralsResource(R.plurals.com_pelnelor_meal_planner_form_persons)
  }

  /**
   * Each entry wraps an R.drawable id. The Kotlin names are camel case while the drawable names
   * are all lower case, because Android resource file names allow only lower-case letters, digits
   * and underscores. To add an icon, name the file in lower case, then add a val here. Renaming a
   * file breaks compilation at its entry.
   */
  public object images : ResourceContainer<ImageResource> {
    public val mealzAlert: ImageResource = ImageResource(
      drawable.mealzalert
    )

    public val mealzArrow: ImageResource = ImageResource(
      drawable.mealzarrow
    )

    public val mealzBasket: ImageResource = ImageResource(
      drawable.mealzbasket
    )

    public val mealzBasketCheck: ImageResource = ImageResource(
      drawable.mealzbasketcheck
    )

    public val mealzCaret: ImageResource = ImageResource(
      drawable.mealzcaret
    )

    public val mealzCheck: ImageResource = ImageResource(
      drawable.mealzcheck
    )

    public val mealzChefHat: ImageResource = ImageResource(
      drawable.mealzchefhat
    )

    public val mealzCutlery: ImageResource = ImageResource(
      drawable.mealzcutlery
    )

    public val mealzEdit: ImageResource = ImageResource(
      drawable.mealzedit
    )

    public val mealzEye: ImageResource = ImageResource(
      drawable.mealzeye
    )

    public val mealzFeelingBlue: ImageResource = ImageResource(
      drawable.mealzfeelingblue
    )

    public val mealzFilters: ImageResource = ImageResource(
      drawable.mealzfilters
    )

    public val mealzGuests: ImageResource = ImageResource(
      drawable.mealzguests
    )

    public val mealzHeart: ImageResource = ImageResource(
      drawable.mealzheart
    )

    public val mealzHeartFilled: ImageResource = ImageResource(
      drawable.mealzheartfilled
    )

    public val mealzHome: ImageResource = ImageResource(
      drawable.mealzhome
    )

    public val mealzKnife: ImageResource = ImageResource(
      drawable.mealzknife
    )

    /**
     * The R name drops both the camel case and the capital CTA, so a search in the drawable folder
     * must use mealzmealplannercta.
     */
    public val mealzMealPlannerCTA: ImageResource = ImageResource(
      drawable.mealzmealplannercta
    )

    public val mealzMenu: ImageResource = ImageResource(
      drawable.mealzmenu
    )

    public val mealzMinus: ImageResource = ImageResource(
      drawable.mealzminus
    )

    public val mealzPan: ImageResource = ImageResource(
      drawable.mealzpan
    )

    public val mealzPlus: ImageResource = ImageResource(
      drawable.mealzplus
    )

    public val mealzReset: ImageResource = ImageResource(
      drawable.mealzreset
    )

    public val mealzSearch: ImageResource = ImageResource(
      drawable.mealzsearch
    )

    public val mealzShop: ImageResource = ImageResource(
      drawable.mealzshop
    )

    public val mealzSwap: ImageResource = ImageResource(
      drawable.mealzswap
    )

    public val mealzTime: ImageResource = ImageResource(
      drawable.mealztime
    )

    public val mealzTrash: ImageResource = ImageResource(
      drawable.mealztrash
    )

    public val mealzUser: ImageResource = ImageResource(
      drawable.mealzuser
    )

    public val mealzUserAdd: ImageResource = ImageResource(
      drawable.mealzuseradd
    )
  }

  /**
   * Declares no entries, so the library exposes no font through this object. A font has to be
   * added here, with its resource, before shared code can refer to it.
   */
  public object fonts : ResourceContainer<FontResource>

  /**
   * Like fonts, this container has no members, so no raw file can be reached through it.
   */
  public object files : ResourceContainer<FileResource>

  /**
   * Unlike the other containers, colours come from literal values in this file rather than R ids,
   * so changing one here takes effect without touching any XML resource. Each Long passed to the
   * moko-graphics Color is packed as RRGGBBAA. The final FF byte on every entry here is therefore
   * the alpha channel, and every colour is fully opaque.
   */
  public object colors : ResourceContainer<ColorResource> {
    /**
     * Entries from here to mealzGreen are Single values, fixed for every theme. Several themed and
     * role entries further down repeat these literals instead of referring to them.
     */
    public val mealzDarkBlue: ColorResource.Single = ColorResource.Single(
      Color(0x23748FFF)
    )

    public val mealzDarkerBlue: ColorResource.Single = ColorResource.Single(
      Color(0x007D92FF)
    )

    public val mealzDarkestBlue: ColorResource.Single = ColorResource.Single(
      Color(0x1F3543FF)
    )

    public val mealzLightBlue: ColorResource.Single = ColorResource.Single(
      Color(0xBDD4DCFF)
    )

    public val mealzLighterBlue: ColorResource.Single = ColorResource.Single(
      Color(0xB52743FF)
    )

    public val mealzLightestBlue: ColorResource.Single = ColorResource.Single(
      Color(0x42A3A2FF)
    )

    public val mealzDarkGray: ColorResource.Single = ColorResource.Single(
      Color(0x565655FF)
    )

    public val mealzDarkerGray: ColorResource.Single = ColorResource.Single(
      Color(0x4A545DFF)
    )

    public val mealzDarkestGray: ColorResource.Single = ColorResource.Single(
      Color(0x2F3236FF)
    )

    public val mealzLightGray: ColorResource.Single = ColorResource.Single(
      Color(0xEAEAEAFF)
    )

    public val mealzLighterGray: ColorResource.Single = ColorResource.Single(
      Color(0xD9DDE0FF)
    )

    public val mealzLightestGray: ColorResource.Single = ColorResource.Single(
      Color(0xEAEAEAFF)
    )

    public val mealzWhite: ColorResource.Single = ColorResource.Single(
      Color(0xF9FBFDFF)
    )

    public val mealzUnpureWhite: ColorResource.Single = ColorResource.Single(
      Color(0xFDFDFDFF)
    )

    public val mealzRed: ColorResource.Single = ColorResource.Single(
      Color(0xE61745FF)
    )

    public val mealzBurgundy: ColorResource.Single = ColorResource.Single(
      Color(0x9F1528FF)
    )

    public val mealzPinkishRed: ColorResource.Single = ColorResource.Single(
      Color(0x42A3A2FF)
    )

    public val mealzSalmon: ColorResource.Single = ColorResource.Single(
      Color(0xFCE2D3FF)
    )

    public val mealzMustard: ColorResource.Single = ColorResource.Single(
      Color(0x42A3A2FF)
    )

    public val mealzBrownishYellow: ColorResource.Single = ColorResource.Single(
      Color(0xFFDAA2FF)
    )

    public val mealzGreen: ColorResource.Single = ColorResource.Single(
      Color(0x28760DFF)
    )

    /**
     * Themed entries take the light-theme value first and the dark-theme value second. moko
     * chooses between them from the device's dark-theme setting when the colour is resolved, so a
     * caller needs no theme check of its own.
     */
    public val mealzItemSelectedBackground: ColorResource.Themed = ColorResource.Themed(
      Color(0xF0F3F4FF),
      Color(0x565655FF)
    )

    /**
     * The light value repeats the literal of mealzDarkestBlue and the dark value repeats
     * mealzLightBlue. These are separate copies, so editing the palette entry leaves this one
     * unchanged.
     */
    public val mealzPrimaryText: ColorResource.Themed = ColorResource.Themed(
      Color(0x1F3543FF),
      Color(0xBDD4DCFF)
    )

    public val mealzStandardLightText: ColorResource.Themed = ColorResource.Themed(
      Color(0xF9FBFDFF),
      Color(0x2F3236FF)
    )

    /**
     * mealzStandardDarkText holds the same two literals as mealzStandardLightText in swapped
     * order, so when the theme flips each resolves to the value the other had before.
     */
    public val mealzStandardDarkText: ColorResource.Themed = ColorResource.Themed(
      Color(0x2F3236FF),
      Color(0xF9FBFDFF)
    )

    /**
     * mealzGrayText and mealzLightBackground form another swapped pair. 0x565655FF and 0xEAEAEAFF
     * appear in opposite order, so in the light theme each holds the value the other holds in the
     * dark theme.
     */
    public val mealzGrayText: ColorResource.Themed = ColorResource.Themed(
      Color(0x565655FF),
      Color(0xEAEAEAFF)
    )

    /**
     * The light value here matches mealzDarkBlue and the dark value of mealzPrimaryBackground.
     * mealzPrimaryBackground's own light value matches mealzLightBlue, so a palette change must be
     * repeated in each place.
     */
    public val mealzPrimary: ColorResource.Themed = ColorResource.Themed(
      Color(0x23748FFF),
      Color(0x42A3A2FF)
    )

    public val mealzPrimaryBackground: ColorResource.Themed = ColorResource.Themed(
      Color(0xBDD4DCFF),
      Color(0x23748FFF)
    )

    public val mealzBorder: ColorResource.Themed = ColorResource.Themed(
      Color(0xD9DDE0FF),
      Color(0xF9FBFDFF)
    )

    public val mealzLightBackground: ColorResource.Themed = ColorResource.Themed(
      Color(0xEAEAEAFF),
      Color(0x565655FF)
    )

    /**
     * mealzDanger repeats the literal of mealzBurgundy. Likewise, mealzSuccess, mealzWarning and
     * mealzErrorBackground repeat those of mealzGreen, mealzBrownishYellow and mealzSalmon. These
     * are copied numbers, not references, so editing one leaves its twin as it was.
     */
    public val mealzDanger: ColorResource.Single = ColorResource.Single(
      Color(0x9F1528FF)
    )

    public val mealzAuxiliary: ColorResource.Single = ColorResource.Single(
      Color(0x42A3A2FF)
    )

    public val mealzSuccess: ColorResource.Single = ColorResource.Single(
      Color(0x28760DFF)
    )

    public val mealzWarning: ColorResource.Single = ColorResource.Single(
      Color(0xFFDAA2FF)
    )

    public val mealzErrorBackground: ColorResource.Single = ColorResource.Single(
      Color(0xFCE2D3FF)
    )
  }

  /**
   * Assets declares no members either, so nothing in the assets folder is reachable through this
   * holder.
   */
  public object assets : ResourceContainer<AssetResource>
}
