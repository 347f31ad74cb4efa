/*
 * Collects the subscription configuration and requirements set through the DSL, then build checks
 * that both are present and hands them to Sdk.initialise, which keeps only the first instance it
 * receives.
 */
package com.pelnelor.core.init.builder

import com.pelnelor.core.init.Sdk
import com.pelnelor.core.init.SdkDsl
import com.pelnelor.core.init.SdkRequirement
import com.pelnelor.core.init.builder.subscription.SubscriptionConfiguration

@SdkDsl
class SdkBuilder {
    @PublishedApi
    internal var subscriptionsConfiguration: SubscriptionConfiguration? = null
    @PublishedApi
    internal var sdkRequirement : SdkRequirement? = null

    @PublishedApi
    internal fun build(){
        // error throws IllegalStateException, so the !! below cannot fail.
        if(subscriptionsConfiguration == null)
            error("[Mealz SDK] You must set basket subscriptions.")
        if(sdkRequirement == null)
            error("[Mealz SDK] You must provided a sdk requirements.")

        Sdk.initialise(sdkRequirement!! , subscriptionsConfiguration!!)
    }
}
