package org.melvorix.renbeno.advanced.impl.presentation.components.logo

/** The side of a two-team card a team's logo stands on. */
enum class LogoSide { LEFT, RIGHT }
