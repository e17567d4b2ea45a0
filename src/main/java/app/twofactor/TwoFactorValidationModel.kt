/*
 * Reports a two-factor validation error as a PasswordChangeOutcome and compares instances by
 * value.
 */
package app.twofactor

import outcomes.PasswordChangeOutcome

/**
 * Модель ошибки
 * @property message - сообщение об ошибке
 * @property messageId - ключ для сопоставления сообщения
 */
public class TwoFactorValidationModel(
    public val message: String,
    public val messageId: Long?
) : PasswordChangeOutcome() {
    /**
     * Two instances are equal only when message and messageId both match, and a null messageId
     * matches only another null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoFactorValidationModel) return false
        if (message != other.message) return false
        if (messageId != other.messageId) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = message.hashCode()
        // Folds messageId in with multiplier 31 and uses 0 for null, so equal instances get the
        // same hash.
        result = 31 * result + (messageId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "TwoFactoryValidationModel(message=$message, messageId=$messageId)"
    }
}
