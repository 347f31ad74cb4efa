package com.pelnelor.core.sdk.data.repository

import com.pelnelor.core.sdk.di.MiamDI
import com.pelnelor.kmmMiamCore.services.UserPreferences

class BudgetRepository {

    /**
     * State lives in user preferences, not in fields, so values persist beyond any instance.
     */
    companion object {

        /**
         * Resolved once, when the companion object is first accessed.
         */
        private val userSharedPrefService: UserPreferences = MiamDI.userPreferences

        fun setGuestCount(guestCount: Int) {
            userSharedPrefService.putInt("budgetGuestCount", guestCount)
        }

        fun getGuestCount() : Int{
            // A missing key reads as zero, so unset and explicitly zero look identical.
            return userSharedPrefService.getIntOrNull("budgetGuestCount") ?: 0
        }

        fun setBudget(budget: Int) {
            userSharedPrefService.putInt("budget", budget)
        }

        fun getBudget() : Int{
            return userSharedPrefService.getIntOrNull("budget") ?: 0
        }

        /**
         * Stored as a Double, unlike the Int budget, so fractions are kept.
         */
        fun setAvailableBudget(availableBudget: Double) {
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
