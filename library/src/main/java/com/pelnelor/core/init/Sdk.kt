package com.pelnelor.core.init

import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.init.builder.subscription.SubscriptionConfiguration
import com.pelnelor.core.store.availability.AvailabilityStoreImp
import com.pelnelor.core.store.basket.BasketStoreImp
import com.pelnelor.core.store.basketComparator.BasketComparatorStoreImp
import com.pelnelor.core.usecase.environment.InitContextUseCase
import com.pelnelor.core.usecase.environment.InitMiamFromBase64KeyUseCase

public class Sdk private constructor(
    public val sdkRequirement: SdkRequirement,
    public val subscriptions: SubscriptionConfiguration
) {
    public companion object {
        // Only the first non-null instance is kept and started
        private var sdk: Sdk? = null
            set(value) {
                // Later assignments are ignored, so a second initialise keeps the first
                // configuration and does not start again.
                if (field == null) {
                    field = value
                    value?.let { start(it) }
                }
            }

        /**
         * This is public and not behind the guard, so calling it directly runs the key, context
         * and store setup again.
         */
        public fun start(sdk : Sdk){
            // The notifiers keep no replay: availability listens before anything can connect a
            // user or ready the comparator, and the context is set before the key's first calls.
            AvailabilityStoreImp.initialise()
            InitContextUseCase().invoke(sdk.sdkRequirement.context)
            InitMiamFromBase64KeyUseCase.create.invoke(sdk.sdkRequirement.key)

            //initialise store
            BasketStoreImp.initialise()
            BasketComparatorStoreImp.initialise()

            LogHandler.info("[Mealz SDK] Started.")
        }

        @PublishedApi
        internal fun initialise(sdkRequirement: SdkRequirement, subscription: SubscriptionConfiguration) {
            sdk = Sdk(sdkRequirement, subscription)
        }

        /**
         * Throws until initialise has run once.
         */
        internal val instance: Sdk
            get() = sdk ?: throw IllegalStateException("You must initialise the Mealz SDK first.")
    }
}
