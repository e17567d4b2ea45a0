package items

/** Marks a model of the statistic screens' games blocks (last, future and head-to-head games). */
interface LastGamesItem
