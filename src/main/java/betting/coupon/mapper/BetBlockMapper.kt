/*
 * Copies a BetBlock's title, subtitle, body, footer and image path unchanged into a BetBlockModel.
 */
package betting.coupon.mapper

import betting.coupon.data.BetBlock
import betting.coupon.domain.BetBlockModel

class BetBlockMapper {
    fun map(betBlock: BetBlock): BetBlockModel =
        BetBlockModel(
            betBlock.title,
            betBlock.subTitle,
            betBlock.body,
            betBlock.footer,
            betBlock.imagePath
        )
}
