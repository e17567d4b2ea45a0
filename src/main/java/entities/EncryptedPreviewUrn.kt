package entities

/** A background preview's urn, kept as given: [Local] for the files the app starts with, [Remote] for those downloaded since. */
sealed class EncryptedPreviewUrn {
    abstract val urn: String

    data class Local(override val urn: String) : EncryptedPreviewUrn()

    data class Remote(override val urn: String) : EncryptedPreviewUrn()
}
