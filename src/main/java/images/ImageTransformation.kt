package images

/** A change made to an image before it is shown. */
sealed class ImageTransformation {

    /** Crops the image to fill its view. */
    data object Crop : ImageTransformation()

    /** Scales the image to fill its view, cropping what overflows. */
    data object CenterCrop : ImageTransformation()

    /** Shows the image at once, without a fade-in. */
    data object NoAnimation : ImageTransformation()

    /** Rounds the image's corners by [radius] pixels. */
    data class Rounded(val radius: Int) : ImageTransformation()
}
