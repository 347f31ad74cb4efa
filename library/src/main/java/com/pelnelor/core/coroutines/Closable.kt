/*
 * Lets any implementing type be shut down through one argument-free call.
 */
package com.pelnelor.core.coroutines

interface Closable {

  fun close()
}
