package imageloader

import android.net.Uri
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import coil3.asDrawable
import coil3.Image
import coil3.load
import coil3.request.crossfade
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.RoundedCornersTransformation
import images.ImageTransformation

/** Loads banner and game-card images into views. */
object BannerImageLoader {

    /**
     * Loads [image] (a URL, or a local path when [isLocal]) into [imageView] with [transformations];
     * [placeHolder] shows while it loads and [errorHolder] when it fails (0: none). The tracking,
     * product and user parameters, when given, are added to a remote image's query.
     */
    fun loadImage(
        imageView: ImageView,
        image: String,
        placeHolder: Int,
        errorHolder: Int,
        isLocal: Boolean,
        transformations: Array<ImageTransformation>,
        trackParams: Map<String, String>?,
        productParams: Map<String, String>?,
        userParams: Map<String, String>?,
    ) {
        val data: Any = if (isLocal) Uri.parse(image) else withQuery(image, listOfNotNull(trackParams, productParams, userParams))
        imageView.load(data) {
            options(placeHolder, errorHolder, transformations)
        }
    }

    /** Loads the remote [url] into this view, [placeholder] showing while it loads and if it fails. */
    fun ImageView.loadImage(url: String, placeholder: Int, transformations: Array<ImageTransformation>) =
        loadImage(this, url, placeholder, placeholder, false, transformations, null, null, null)

    /**
     * Loads the remote [source] into this view with [transformations]; [onLoaded] gets the image once
     * shown, [onError] the failure.
     */
    fun ImageView.loadImage(
        source: String,
        transformations: Array<ImageTransformation>,
        onLoaded: (Image) -> Unit,
        onError: (Throwable) -> Unit,
    ) = load(source) {
        options(0, 0, transformations)
        listener(onSuccess = { _, result -> onLoaded(result.image) }, onError = { _, result -> onError(result.throwable) })
    }

    /**
     * Loads the remote [url] into [self] with [placeholderRes] showing meanwhile, and hands [listener]
     * the drawable to show: the image, or the placeholder when it fails.
     */
    fun loadImage(self: ImageView, url: String, placeholderRes: Int, transformations: Array<ImageTransformation>, listener: (Drawable?) -> Unit) {
        self.setImageResource(placeholderRes)
        self.load(url) {
            options(placeholderRes, placeholderRes, transformations)
            this.listener(onSuccess = { _, result -> listener(result.image.asDrawable(self.resources)) },
                onError = { _, _ -> listener(AppCompatResources.getDrawable(self.context, placeholderRes)) })
        }
    }

    /** Loads the remote [imageUrl] into [image], [placeholderRes] showing while it loads and if it fails. */
    fun load(image: ImageView, imageUrl: String, placeholderRes: Int, imageTransformation: Array<ImageTransformation>) =
        image.loadImage(imageUrl, placeholderRes, imageTransformation)

    private fun withQuery(url: String, params: List<Map<String, String>>): String {
        if (params.isEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        params.forEach { map -> map.forEach { (key, value) -> builder.appendQueryParameter(key, value) } }
        return builder.build().toString()
    }

    /** The request's [placeHolder] and [errorHolder] pictures (0: none) and what [transformations] ask of it. */
    private fun ImageRequest.Builder.options(placeHolder: Int, errorHolder: Int, transformations: Array<ImageTransformation>) {
        if (placeHolder != 0) placeholder(placeHolder)
        if (errorHolder != 0) error(errorHolder)
        if (ImageTransformation.Crop in transformations || ImageTransformation.CenterCrop in transformations) scale(Scale.FILL)
        if (ImageTransformation.NoAnimation in transformations) crossfade(false)
        transformations(transformations.filterIsInstance<ImageTransformation.Rounded>()
            .map { RoundedCornersTransformation(it.radius.toFloat()) })
    }
}
