package buttons

/** The colour role of a design-system button; [ButtonColorsFactory] turns it into colours. */
enum class ButtonType {
    /** The main action: the brand colour. */
    PRIMARY,

    /** A second action: the accent colour. */
    SECONDARY,

    /** A quiet action on a content surface. */
    TERTIARY,

    /** A destructive action: the error colour. */
    WARNING,
}
