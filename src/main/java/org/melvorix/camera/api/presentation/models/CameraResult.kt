package org.melvorix.camera.api.presentation.models

import java.io.Serializable

/** A photo the camera screen saved: its content URI (shared through the FileProvider) and its file's path. */
data class CameraResult(val uri: String, val path: String) : Serializable
