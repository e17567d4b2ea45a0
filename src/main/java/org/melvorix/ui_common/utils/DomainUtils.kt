package org.melvorix.ui_common.utils

/**
 * The app's domain, which links to the site are built on.
 */
object DomainUtils {
    @Volatile
    var domain: String = ""
        private set

    @JvmStatic
    fun setDomain(domain: String) {
        this.domain = domain
    }
}
