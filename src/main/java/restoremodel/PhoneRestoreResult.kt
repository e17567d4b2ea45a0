package restoremodel

import com.melvorix.onexuser.domain.models.TemporaryToken

/** A restore by phone under way: its [token] and the number the code went to, masked ([maskedPhone]). */
data class PhoneRestoreResult(val token: TemporaryToken, val maskedPhone: String)
