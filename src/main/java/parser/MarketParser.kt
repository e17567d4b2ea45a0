package parser

/** Reads the back end's market names, as the game core's and the markets' graphs take it; the game screens call none of its members yet. */
class MarketParser
