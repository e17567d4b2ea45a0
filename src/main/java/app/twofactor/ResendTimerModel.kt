package app.twofactor

import com.melvorix.onexuser.domain.models.TemporaryToken
import outcomes.PasswordChangeOutcome

/**
 * Модель таймера
 * @property resendTimeSecond - количество секунд для отправки повторного запроса на получение кода
 * @property auth - временный токен
 */
public class ResendTimerModel(
    public val resendTimeSecond: Int,
    public val auth: TemporaryToken
) : PasswordChangeOutcome()
