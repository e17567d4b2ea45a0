/*
 * Returns the coefficient display format that the repository currently holds, synchronously and
 * without changing it.
 */
package betting.coupon.usecases

import org.melvorix.coef_type.api.domain.models.EnCoefView
import coefficient.CoefficientRepository

class GetCoefficientViewUseCase(private val coefficientRepository: CoefficientRepository) {

    operator fun invoke(): EnCoefView = coefficientRepository.getCoefficientView()
}
