package entities

/** A background video's urn, kept as given: [Local] for the files the app starts with, [Remote] for those downloaded since. */
sealed class EncryptedVideoUrn {
    abstract val urn: String

    data class Local(override val urn: String) : EncryptedVideoUrn()

    data class Remote(override val urn: String) : EncryptedVideoUrn()
}
