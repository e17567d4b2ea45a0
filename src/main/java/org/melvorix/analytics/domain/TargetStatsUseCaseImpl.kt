package org.melvorix.analytics.domain

/** Sends the reactions to targeted messages. The bet constructor's graph takes it and calls none of its members. */
class TargetStatsUseCaseImpl
