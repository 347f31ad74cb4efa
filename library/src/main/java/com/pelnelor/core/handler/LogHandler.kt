package com.pelnelor.core.handler

/** Logging entry points; each is a replaceable function, by default printing with its level. */
object LogHandler {
    var debug: (String) -> Unit = { println("D/Miam: $it") }
    var info: (String) -> Unit = { println("I/Miam: $it") }
    var warn: (String) -> Unit = { println("W/Miam: $it") }
    var error: (String) -> Unit = { System.err.println("E/Miam: $it") }
}
