package org.melvorix.cyber.game.core.presentation.table_statistic_info.model

/** How a cell of a statistic table is coloured. */
enum class TableItemTypeColored { DEFAULT }

/** How a statistic table's team header is drawn: with the team's badge image. */
enum class TableHeaderType { BADGED }

/** The side of a cyber game a table belongs to: red (dire) or blue (radiant). */
enum class TableTeamSide { RED, BLUE }

/** What the rows of a statistic table stand for: a player with his hero, or a player alone. */
enum class CalnoVexType { HEROES, PLAYERS }
