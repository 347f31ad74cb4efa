/*
 * Holds an identifier paired with an integer quantity change.
 */
package com.pelnelor.core.model

/**
 * Being a data class, entries with equal fields compare equal.
 */
data class AlterQuantityBasketEntry (
    val id: String,
    val deltaQty: Int,
)
