package passworderror

import outcomes.PasswordChangeOutcome
import passwordresponse.ChangePasswordResponse

/** A checked code that led to no next step where one was awaited; [message] is the back end's. */
class ChangePasswordError(response: ChangePasswordResponse) : PasswordChangeOutcome() {
    val message: String = response.message.orEmpty()
}
