/*
 * Gives lazy access to MiamDI's route service, resolved once on first use.
 */
package com.pelnelor.core.services

import com.pelnelor.core.di.MiamDI

object RouteServiceInstance {
    val instance: RouteService by lazy { MiamDI.routeService }
}
