package images

/**
 * A dependency that the casino category screens' hand-kept factories pass to their view models;
 * the screens read nothing from it, so it holds nothing.
 */
class ImageLoader
