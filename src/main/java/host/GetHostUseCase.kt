package host

import android.net.Uri
import com.melvorix.onexcore.domain.usecase.DomainUseCase

/** The current host of the back end (scheme and authority of the domain in use) that web pages are opened on. */
class GetHostUseCase(private val domainUseCase: DomainUseCase) {
    operator fun invoke(): String = Uri.parse(domainUseCase()).let { "${it.scheme}://${it.encodedAuthority}" }
}
