package n9

import T8.CutCurrencyResponse
import com.melvorix.onexcore.BadDataResponseException

/** A currency that a user may open an account in. */
data class CutCurrency(val id: Long, val code: String, val name: String) {
    /** The currency in the back end's answer; fails when it lacks its id or code. */
    constructor(response: CutCurrencyResponse) : this(
        id = response.id ?: throw BadDataResponseException(),
        code = response.code ?: throw BadDataResponseException(),
        name = response.name.orEmpty(),
    )
}
