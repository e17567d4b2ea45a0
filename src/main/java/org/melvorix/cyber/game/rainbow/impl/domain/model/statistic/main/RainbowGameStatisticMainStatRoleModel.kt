package org.melvorix.cyber.game.rainbow.impl.domain.model.statistic.main

/** The side a Rainbow Six team starts a map on. */
enum class RainbowGameStatisticMainStatRoleModel { ATTACK, DEFEND }
