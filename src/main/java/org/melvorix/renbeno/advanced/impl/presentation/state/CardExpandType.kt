package org.melvorix.renbeno.advanced.impl.presentation.state

/** How much room the card row takes. */
enum class CardExpandType { NORMAL, EXPANDED }
