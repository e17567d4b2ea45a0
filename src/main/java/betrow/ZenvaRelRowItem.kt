package betrow

/** A row of a game's market list. */
interface ZenvaRelRowItem
