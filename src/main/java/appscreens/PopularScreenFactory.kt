package appscreens

/** Makes the popular (main) page's screens; its callers call none of its members yet. */
interface PopularScreenFactory
