package betting.coupon.mapper

import com.google.gson.reflect.TypeToken
import com.melvorix.onexuser.domain.betting.PlayersDuelModel

/**
 * TypeToken для десериализации игры дуэли.
 */
class DuelGameTypeToken : TypeToken<PlayersDuelModel.DuelGame>()
