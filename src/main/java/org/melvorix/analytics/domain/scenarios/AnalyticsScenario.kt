package org.melvorix.analytics.domain.scenarios

/** The analytics scenario given to the phone-code screen; it logs nothing here. */
class AnalyticsScenario
