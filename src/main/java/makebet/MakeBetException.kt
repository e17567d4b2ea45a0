package makebet

import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException

/** The back end refused the bet; [message] says why, as the back end put it, and [errorCode] which refusal it is. */
class MakeBetException(message: String, errorCode: ErrorsCode = ErrorsCode.BadRequest) : ServerException(message, errorCode)
