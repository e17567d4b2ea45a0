/*
 * Loads the model's background image into the view with center-crop and no animation, and sets the
 * root layout's background from the model's resource id. Whether the load succeeds or fails, the
 * drawable the view holds at that moment is turned into a bitmap and passed to the listener. If
 * the view has no drawable then, the listener is not called.
 */
package org.melvorix.cyber.game.core.presentation.gamebackground

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import imageloader.BannerImageLoader
import images.ImageTransformation
import org.melvorix.ui_common.viewcomponents.imageview.TopCropImageView

class CyberGameBackgroundBinder {

    /**
     * The listener defaults to doNothing, so callers that don't need the bitmap can leave it out.
     */
    fun bindBackground(
        imageView: TopCropImageView,
        root: ConstraintLayout,
        cyberGameBackgroundUiModel: CyberGameBackgroundUiModel,
        createBitmapListener: (Bitmap) -> Unit = ::doNothing
    ) {
        with(BannerImageLoader) {
            imageView.loadImage(
                source = cyberGameBackgroundUiModel.background,
                transformations = arrayOf<ImageTransformation>(
                    ImageTransformation.CenterCrop,
                    ImageTransformation.NoAnimation
                ),
                onLoaded = { _ ->
                    imageView
                        .drawable
                        ?.let { drawable ->
                            drawable.toBitmap().let { bitmap ->
                                createBitmapListener.invoke(bitmap)
                            }
                        }
                },
                onError = { _ ->
                    imageView
                        .drawable
                        ?.let { drawable ->
                            drawable.toBitmap().let { bitmap ->
                                createBitmapListener.invoke(bitmap)
                            }
                        }
                }
            )
        }
        // The color or drawable resource is applied right away and does not wait for the image
        // load to finish.
        root.setBackgroundResource(cyberGameBackgroundUiModel.color)
    }

    private fun doNothing(bitmap: Bitmap) = Unit
}
