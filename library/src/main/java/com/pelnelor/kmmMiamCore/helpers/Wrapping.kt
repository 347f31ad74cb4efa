/*
 * Inline null-check helpers that run a lambda only on non-null input and pass back its
 * possibly-null result, falling back otherwise.
 */
package com.pelnelor.kmmMiamCore.helpers

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
inline fun <T, R> letElse(p: T?, block: (T) -> R?, elseBlock: () -> R): R? {
    // The contracts let callers assign vals inside these lambdas.
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
        callsInPlace(elseBlock, InvocationKind.AT_MOST_ONCE)
    }
    // If p is non-null and block returns null, the result is null and elseBlock is not run.
    return if (p != null) block(p) else elseBlock()
}

@OptIn(ExperimentalContracts::class)
inline fun <T1, T2, R> dualLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    return if (p1 != null && p2 != null) block(p1, p2) else null
}
