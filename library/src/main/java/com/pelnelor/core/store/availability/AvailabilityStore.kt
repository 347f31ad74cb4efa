/*
 * Single query answering whether the availability conditions currently hold.
 */
package com.pelnelor.core.store.availability

interface AvailabilityStore {
  fun isAvailable() : Boolean
}
