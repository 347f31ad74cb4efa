/*
 * Collects a basket subscriber and publisher through the SDK DSL and turns them into a
 * SubscriptionConfiguration. Both must be assigned before build is called.
 */
package com.pelnelor.core.init.builder.subscription

import com.pelnelor.core.init.SdkDsl
import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber

@SdkDsl
class SubscriptionConfigBuilder {
    @PublishedApi
    internal var basketSubscriber: BasketSubscriber? = null

    @PublishedApi
    internal var basketPublisher: BasketPublisher? = null

    /**
     * Throws IllegalStateException through error() when either field is still null. The subscriber
     * is checked first, so its message wins if both are missing.
     */
    @PublishedApi
    internal fun build(): SubscriptionConfiguration = SubscriptionConfiguration(
        basketSubscriber = basketSubscriber
            ?: error("[Miam SDK] You must subscribe to the basket updates."),
        basketPublisher = basketPublisher
            ?: error("[Miam SDK] You must register to Miam's basket changes")
    )
}
