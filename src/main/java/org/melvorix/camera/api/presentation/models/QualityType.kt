package org.melvorix.camera.api.presentation.models

/** The JPEG quality (0..100) the camera screen captures and saves a photo with. */
enum class QualityType(val value: Int) {
    LOW(60),
    MEDIUM(80),
    HIGH(95),
}
