package games

/** The games of the bet history, handed to the edit-event screen by the history feature; it reads none of them yet. */
interface GamesRepository
