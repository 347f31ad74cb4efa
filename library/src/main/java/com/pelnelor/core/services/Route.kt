package com.pelnelor.core.services

/** A page or, with closeDialog, a dialog the router can step back from. */
data class Route(
    val title: String,
    val backToRoute: () -> Unit,
    val closeDialog: (() -> Unit)? = null,
)
