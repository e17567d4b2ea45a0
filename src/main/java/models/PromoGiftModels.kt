package models

/** A casino bonus or free-spins gift of the user's account, in its [status] (ACTIVE, AVAILABLE, ...). */
data class PromoGift(val id: Int, val title: String, val amount: Double, val status: String, val gamesCount: Int)

/** The account's gifts of one kind. */
data class PromoGiftList(val items: List<PromoGift>)

/** The bonus that the account plays with now, or none. */
data class ActiveBonuses(val bonus: PromoGift?)

/** The account's bonuses, free spins and active bonus. */
data class PromoGifts(val bonuses: PromoGiftList, val freeSpins: PromoGiftList, val activeBonus: ActiveBonuses)
