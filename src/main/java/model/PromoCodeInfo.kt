package model

import androidx.annotation.DrawableRes

/** A hero of the heroes list: its logo's [imageUrl], the milliseconds until it is available ([timer], 0 when it is) and its role icon. */
data class PromoCodeInfo(val imageUrl: String, val timer: Long, @DrawableRes val iconResId: Int)
