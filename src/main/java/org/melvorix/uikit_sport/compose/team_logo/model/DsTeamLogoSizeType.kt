package org.melvorix.uikit_sport.compose.team_logo.model

/** The sizes a team logo is drawn in, by its side in dp. */
enum class DsTeamLogoSizeType(val sizeDp: Int) {
    SIZE_16(16), SIZE_24(24), SIZE_32(32), SIZE_40(40), SIZE_56(56),
}
