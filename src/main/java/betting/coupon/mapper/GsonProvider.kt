package betting.coupon.mapper

import com.google.gson.Gson

/**
 * Обёртка для Gson.
 */
class GsonProvider(val gson: Gson)
