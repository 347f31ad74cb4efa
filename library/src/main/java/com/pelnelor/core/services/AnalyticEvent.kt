/*
 * Value object for one analytics event: its type, path and Plausible properties.
 */
package com.pelnelor.core.services

data class AnalyticEvent(
  val eventType: String,
  val path: String,
  val props: Analytics.PlausibleProps
)
