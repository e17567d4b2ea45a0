package shareappmappers

import com.melvorix.onexcore.BadDataResponseException
import shareappdatasources.DomainInfoResponse
import shareappmodels.ShareAppLink

/** The app's address on the partner's domain: https://<domain>/<appPath>; an answer without a domain is bad data. */
fun mapShareAppLink(response: DomainInfoResponse): ShareAppLink {
    val domain = response.domain?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: throw BadDataResponseException()
    val host = if (domain.startsWith("http://") || domain.startsWith("https://")) domain else "https://$domain"
    return ShareAppLink(host + "/" + response.appPath.orEmpty().trimStart('/'))
}
