/*
 * Holds one basket subscriber and one basket publisher, set in either order through subscribe and
 * register, and hands them out together as a pair from build.
 */
package com.pelnelor.core.subscription.builder

import com.pelnelor.core.subscription.publisher.BasketPublisher
import com.pelnelor.core.subscription.subscriber.BasketSubscriber

class BasketSubscriptionBuilder {
    private var basketSubscriber: BasketSubscriber? = null
    private var basketPublisher: BasketPublisher? = null

    @PublishedApi
    internal fun build(): Pair<BasketSubscriber, BasketPublisher> {
        // Throws IllegalArgumentException unless both were set; a repeated subscribe or register
        // call replaces the earlier value.
        require(basketPublisher != null && basketSubscriber != null) {
            "[Miam SDK] You must register a basket publisher and subscribe to Miam's basket updates."
        }

        return Pair(basketSubscriber!!, basketPublisher!!)
    }

    fun subscribe(subscriber: BasketSubscriber) {
        basketSubscriber = subscriber
    }

    fun register(publisher: BasketPublisher) {
        basketPublisher = publisher
    }
}
