package images

/** A change made to an image before it is shown. */
sealed class ImageTransformation {

    /** Crops the image to fill its view. */
    data object Crop : ImageTransformation()

    /** Rounds the image's corners by [radius] pixels. */
    data class Rounded(val radius: Int) : ImageTransformation()
}
