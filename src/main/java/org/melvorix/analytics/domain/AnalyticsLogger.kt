package org.melvorix.analytics.domain

/** The analytics logger given to the phone binding screen; it logs nothing. */
class AnalyticsLogger
