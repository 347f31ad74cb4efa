/*
 * Stores four budget settings (guest count, budget, available budget and meal count) in the user
 * preferences service from MiamDI, through companion-level members, so no instance is needed. Each
 * property only delegates to its matching get or set function. The JvmName annotations give the
 * property accessors their own JVM names, which keeps them from clashing with the explicit getX
 * and setX functions of the same signature. Reads return zero when nothing is stored under the
 * key.
 */
package com.pelnelor.core.data.repository

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.services.UserPreferences

class BudgetRepository {

    companion object {

        /**
         * Read once when the companion is first initialized, so a later change to
         * MiamDI.userPreferences is not seen here.
         */
        private val userSharedPrefService: UserPreferences = MiamDI.userPreferences

        // Callers use both forms: these properties and the get/set functions below.
        @get:JvmName("guestCountProperty") @set:JvmName("guestCountProperty")
        var guestCount: Int get() = getGuestCount(); set(value) = setGuestCount(value)
        @get:JvmName("budgetProperty") @set:JvmName("budgetProperty")
        var budget: Int get() = getBudget(); set(value) = setBudget(value)
        @get:JvmName("availableBudgetProperty") @set:JvmName("availableBudgetProperty")
        var availableBudget: Double get() = getAvailableBudget(); set(value) = setAvailableBudget(value)
        @get:JvmName("mealCountProperty") @set:JvmName("mealCountProperty")
        var mealCount: Int get() = getMealCount(); set(value) = setMealCount(value)

        fun setGuestCount(guestCount: Int) {
            userSharedPrefService.putInt("budgetGuestCount", guestCount)
        }

        fun getGuestCount() : Int{
            return userSharedPrefService.getIntOrNull("budgetGuestCount") ?: 0
        }

        fun setBudget(budget: Int) {
            userSharedPrefService.putInt("budget", budget)
        }

        fun getBudget() : Int{
            return userSharedPrefService.getIntOrNull("budget") ?: 0
        }

        fun setAvailableBudget(availableBudget: Double) {
            // Available budget is stored as a Double while the other three are Ints, so it must be
            // read back with the Double getter.
            userSharedPrefService.putDouble("availableBudget", availableBudget)
        }

        fun getAvailableBudget() : Double {
            return userSharedPrefService.getDoubleOrNull("availableBudget") ?: 0.0
        }

        fun setMealCount(mealCount: Int) {
            userSharedPrefService.putInt("budgetMealCount", mealCount)
        }

        fun getMealCount() : Int {
            return userSharedPrefService.getIntOrNull("budgetMealCount") ?: 0
        }
    }
}
