package org.melvorix.analytics.domain.scope

/** The analytics scope of the phone-code screen; the screen sends no events through it. */
class GameAdvancedUiState
