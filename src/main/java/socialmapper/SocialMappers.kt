/*
 * Turns social-network DTOs into domain models. A linked network with no socialType is bad data,
 * while an add result defaults the type to 0 and counts as a success only when success is exactly
 * true.
 */
package socialmapper

import apiresponse.AddSocialResponse
import com.melvorix.onexcore.BadDataResponseException
import socialdto.SocialResponse
import socialmodel.AddSocialResult
import socialmodel.SocialModel

fun SocialResponse.toSocialModel() = SocialModel(socialType ?: throw BadDataResponseException(), socialId.orEmpty())

fun AddSocialResponse.toAddSocialResult() = AddSocialResult(success == true, socialType ?: 0)
