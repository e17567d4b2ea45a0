package app.aspectratio

import models.BackgroundVideoUrls

/** The urls the background video is shown from now. */
interface GetBackgroundVideoUrlsUseCase {
    operator fun invoke(): BackgroundVideoUrls
}
