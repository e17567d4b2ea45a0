package core.result

import apiresult.ApiResult

/** The back end's answer: a value of type [T] or an error whose code is one of [E]; the same answer as [ApiResult]. */
typealias ServiceResult<T, E> = ApiResult<T, E>
