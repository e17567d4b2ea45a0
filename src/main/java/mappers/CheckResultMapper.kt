/*
 * Missing currency fields become empty strings, and a null QR-approve flag counts as false.
 */
package mappers

import registration.CheckResultResponse
import checkresult.CheckResultModel

class CheckResultMapper {
    fun toResultModel(response: CheckResultResponse) = CheckResultModel(
        currency = response.currency.orEmpty(),
        currencySign = response.currencySign.orEmpty(),
        isQrApprove = response.isQrApprove == true,
    )
}
