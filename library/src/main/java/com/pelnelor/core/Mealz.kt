/*
 * Gives a single entry object for configuring and driving the SDK. Core runs a caller-supplied
 * block against a new SdkBuilder and then builds it. The nested groups forward each call either to
 * a freshly constructed use case or to stores and notifiers held by MiamDI.
 */
package com.pelnelor.core

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.init.builder.SdkBuilder
import com.pelnelor.core.model.Authorization
import com.pelnelor.core.model.CatalogCategory
import com.pelnelor.core.notifier.Notifier
import com.pelnelor.core.notifier.preferences.PreferencesNotification
import com.pelnelor.core.notifier.toaster.ToasterNotification
import com.pelnelor.core.notifier.user.UserNotification
import com.pelnelor.core.services.AnalyticEvent
import com.pelnelor.core.usecase.basket.HandlePaymentUseCase
import com.pelnelor.core.usecase.basket.ResetBasketComparatorUseCase
import com.pelnelor.core.usecase.basket.SetPriceBookKeyUseCase
import com.pelnelor.core.usecase.environment.GetCatalogCategoriesUseCase
import com.pelnelor.core.usecase.pos.SetPointOfSaleUseCase
import com.pelnelor.core.usecase.sponsor.AllowSponsoredProductsUseCase
import com.pelnelor.core.usecase.user.EnableRecipeLikeUseCase
import com.pelnelor.core.usecase.user.SetProfilingAllowedUseCase
import com.pelnelor.core.usecase.user.UpdateTokenUseCase
import com.pelnelor.core.usecase.user.UpdateUserAuthInfoUseCase
import com.pelnelor.core.usecase.user.UserAuthInfo

object Mealz {
    /**
     * The block configures the builder through also before build is called once, and nothing is
     * returned to the caller.
     */
    inline fun Core(init: SdkBuilder.() -> Unit) {
        SdkBuilder()
            .also(init)
            .build()
    }

    val basket = Basket
    object Basket {
        /**
         * Each method here builds a new use case instance per call rather than keeping one.
         */
        fun clear() = ResetBasketComparatorUseCase().invoke()
        val recipeCountInBasket
            get() = MiamDI.basketStore.basketRecipesCount()
        fun handlePayment(totalAmount: Double) = HandlePaymentUseCase().invoke(totalAmount)
        fun setPriceBook(priceBookId: String) = SetPriceBookKeyUseCase().invoke(priceBookId)
    }

    val notifications = Notifications
    object Notifications {
        /**
         * These references are read from MiamDI once, when Notifications is initialized, and are
         * not refreshed afterwards.
         */
        val availability: Notifier<Boolean> = MiamDI.availabilityNotifier
        val analytics: Notifier<AnalyticEvent> = MiamDI.analyticsNotifier
        val recipesCount: Notifier<Int> = MiamDI.recipeCountNotifier
        val toaster: Notifier<ToasterNotification> = MiamDI.toasterNotifier
        val user: Notifier<UserNotification> = MiamDI.userNotifier
        val preferences: Notifier<PreferencesNotification> = MiamDI.preferencesNotifier
    }

    val user = User
    object User {
        fun refreshToken(token: String) = UpdateTokenUseCase().invoke(token)
        fun setEnableLike(isEnable: Boolean) = EnableRecipeLikeUseCase.create(isEnable)
        fun setProfilingAllowance(allowance: Boolean) = SetProfilingAllowedUseCase.create(allowance)
        /**
         * A null userId becomes an empty string before it is paired with the authorization type,
         * which defaults to USER_ID.
         */
        fun updateUserId(userId: String?, authorization: Authorization = Authorization.USER_ID) =
            UpdateUserAuthInfoUseCase().invoke(UserAuthInfo(userId.orEmpty(), authorization))
        fun setStoreId(storeId: String) = SetPointOfSaleUseCase().invoke(storeId)
    }

    val catalog = Catalog
    object Catalog {
        /**
         * The callback is handed through to the use case, which decides when it receives the
         * categories.
         */
        fun getCatalogCategories(setLocalCategories: (List<CatalogCategory>) -> Unit) =
            GetCatalogCategoriesUseCase().invoke(setLocalCategories)
    }

    val environment = Environment
    object Environment {
        /**
         * Asks the availability store on each call instead of caching the answer.
         */
        fun isAvailable() = MiamDI.availabilityStore.isAvailable()
        fun setAllowsSponsoredProducts(isAllowed: Boolean) = AllowSponsoredProductsUseCase().invoke(isAllowed)
    }
}
