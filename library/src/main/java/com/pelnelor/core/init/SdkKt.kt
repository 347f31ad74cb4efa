/*
 * DSL blocks that fill the builders: each one configures a fresh inner builder, builds it at once
 * and stores the result on the outer receiver, so repeating a block replaces the earlier value.
 */
package com.pelnelor.core.init

import com.pelnelor.core.init.builder.SdkBuilder
import com.pelnelor.core.init.builder.SdkRequirementBuilder
import com.pelnelor.core.init.builder.subscription.SubscriptionConfigBuilder
import com.pelnelor.core.subscription.builder.BasketSubscriptionBuilder

public fun SdkBuilder.subscriptions(
    init: SubscriptionConfigBuilder.() -> Unit
) {
    this.subscriptionsConfiguration = SubscriptionConfigBuilder().apply(init).build()
}

public fun SdkBuilder.sdkRequirement(
    init: SdkRequirementBuilder.() -> Unit
) {
    this.sdkRequirement = SdkRequirementBuilder().apply(init).build()
}

public fun SubscriptionConfigBuilder.basket(
    init: BasketSubscriptionBuilder.() -> Unit
) {
    // The pair's first element becomes the subscriber and its second the publisher.
    BasketSubscriptionBuilder().apply(init).build().let {
        this.basketPublisher = it.second
        this.basketSubscriber = it.first
    }
}
