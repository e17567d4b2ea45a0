package org.melvorix.analytics.domain

/** The app's cyber analytic use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class CyberAnalyticUseCase
