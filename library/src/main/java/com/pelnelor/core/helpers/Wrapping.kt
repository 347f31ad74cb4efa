package com.pelnelor.core.helpers

/**
 * Same as [T.let] but add an Else branch
 */
inline fun <T, R> T?.letElse(
    block: (T) -> R,
    elseBlock : () -> R) : R? = if(this != null) block.invoke(this) else elseBlock()

/**
 * Runs block only when both values are non-null; otherwise it returns null.
 */
inline fun <T1,T2,R> dualLet(p1 : T1?, p2 : T2?, block: (T1, T2) -> R ) : R?{
    return if(p1 == null || p2 == null) null else block.invoke(p1, p2)
}
