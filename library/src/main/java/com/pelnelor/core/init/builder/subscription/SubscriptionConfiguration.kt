/*
 * Holds the non-null basket subscriber and publisher that SubscriptionConfigBuilder.build produces
 * once both are set.
 */
package com.pelnelor.core.init.builder.subscription

import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber

data class SubscriptionConfiguration(
    val basketSubscriber: BasketSubscriber,
    val basketPublisher: BasketPublisher
)
