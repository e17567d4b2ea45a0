package app.twofactor

import com.melvorix.onexuser.data.models.accountchange.AnswerTypes
import com.melvorix.onexuser.domain.models.TemporaryToken
import outcomes.PasswordChangeOutcome

/**
 * Модель перехода к шагу подтверждения смены параметров с помощью двухфакторной аутентификации
 * @property answerTypes - тип ответа
 * @property question - вопрос
 * @property auth - временный токен
 */
public class TwoFactorQuestionModel(
    public val answerTypes: List<AnswerTypes>,
    public val question: String,
    public val auth: TemporaryToken
) : PasswordChangeOutcome()
