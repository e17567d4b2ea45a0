package org.melvorix.remoteconfig.domain.models

/**
 * The launcher shortcuts the app offers; [actionId] is the action of the intent a shortcut
 * starts the app with.
 */
enum class ShortcutType(val actionId: String) {
    LINE_SHORTCUT("org.example.client.shortcut.LINE"),
    LIVE_SHORTCUT("org.example.client.shortcut.LIVE"),
    ONE_X_GAMES_SHORTCUT("org.example.client.shortcut.ONE_X_GAMES"),
    HISTORY_SHORTCUT("org.example.client.shortcut.HISTORY"),
    CYBER_SPORT_SHORTCUT("org.example.client.shortcut.CYBER_SPORT"),
}
