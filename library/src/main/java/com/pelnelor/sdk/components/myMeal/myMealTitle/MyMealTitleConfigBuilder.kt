package com.pelnelor.sdk.components.myMeal.myMealTitle

/**
 * Class "MyMealTitleConfigBuilder"
 * Builder du MyMealTitleConfig
 * Contient :
 *   - vue d'un MyMealTitle
 *   - une fonction pour créer un MyMealTitleConfig
 */
class MyMealTitleConfigBuilder {
    var view: MyMealTitle = MyMealTitleImp()

    /**
     * PublishedApi lets public inline builder functions call this internal build.
     */
    @PublishedApi
    internal fun build() = MyMealTitleConfig(view)
}
