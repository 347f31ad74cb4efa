/*
 * Checks that once InitContextUseCase has been given the application context, Localisation keys
 * resolve to English text. This covers a count-dependent form, "1 meal" against "3 meals", and a
 * price inserted into a template. It also checks that the Image.plus resource loads as a
 * VectorDrawable.
 */
package com.pelnelor.core.localisation

import android.content.Context
import android.graphics.drawable.VectorDrawable
import androidx.test.core.app.ApplicationProvider
import com.pelnelor.core.usecase.environment.InitContextUseCase
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalisationTest {

    @Test
    fun keysResolveToTheirTextAndImagesLoad() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        InitContextUseCase()(context)
        assertEquals("Recipe ideas", Localisation.Catalog.title.localised)
        assertEquals("1 meal in my basket", Localisation.MyMeals.mealsInBasket(1).localised)
        assertEquals("3 meals in my basket", Localisation.MyMeals.mealsInBasket(3).localised)
        assertEquals("€5.00 for this meal", Localisation.Price.mealCost("€5.00").localised)
        assertTrue(context.getDrawable(Image.plus) is VectorDrawable)
    }
}
