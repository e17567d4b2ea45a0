package iconresources

/** Icons that features show for the brand. */
interface IconResourceProvider {
    /** Stands for a support bot that has no picture. */
    val placeholderBotIconRes: Int
}
