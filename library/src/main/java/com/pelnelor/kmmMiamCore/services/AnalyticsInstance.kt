/*
 * Exposes the MiamDI Analytics service, which is resolved once on first access.
 */
package com.pelnelor.kmmMiamCore.services

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.services.Analytics

object AnalyticsInstance {
  val instance: Analytics by lazy { MiamDI.analyticsService }
}
