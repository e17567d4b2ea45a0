package com.melvorix.onexuser.domain.entity.onexgame.configs;

/** An in-house game as the games list gives it: its type, its name and whether it can be played. */
public final class OneXGamesItem {
    private final OneXGamesTypeCommon gameType;
    private final String gameName;
    private final boolean available;

    public OneXGamesItem(OneXGamesTypeCommon gameType, String gameName, boolean available) {
        this.gameType = gameType;
        this.gameName = gameName;
        this.available = available;
    }

    public OneXGamesTypeCommon getGameType() {
        return gameType;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isAvailable() {
        return available;
    }
}
