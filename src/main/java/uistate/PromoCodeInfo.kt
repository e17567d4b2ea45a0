package uistate

/** Marks the state of one block of the main statistic screen (line-up, pre-match, games, score table). */
interface PromoCodeInfo
