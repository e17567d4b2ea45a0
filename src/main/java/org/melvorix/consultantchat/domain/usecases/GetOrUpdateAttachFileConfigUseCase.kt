package org.melvorix.consultantchat.domain.usecases

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.ServiceGenerator
import org.melvorix.consultantchat.data.AttachFileConfigApi
import org.melvorix.consultantchat.domain.models.AttachFileConfig
import org.melvorix.consultantchat.domain.models.AttachFileSetting

/**
 * The chat's attachment rules: read from the back end once and kept, read again when [invoke] is
 * asked to update; null while they could not be read yet.
 */
class GetOrUpdateAttachFileConfigUseCase(private val serviceGenerator: ServiceGenerator) {
    private val lock = Mutex()
    private var cached: AttachFileConfig? = null

    suspend operator fun invoke(forceUpdate: Boolean): AttachFileConfig? = lock.withLock {
        cached?.takeUnless { forceUpdate } ?: runCatching {
            val rules = serviceGenerator.getService(AttachFileConfigApi::class).getAttachFileConfig().extractValue()
            AttachFileConfig(rules.mapNotNull { rule ->
                val mimeType = rule.mimeType ?: return@mapNotNull null
                AttachFileSetting(mimeType, rule.maxSize ?: return@mapNotNull null)
            })
        }.getOrNull()?.also { cached = it } ?: cached
    }
}
