/*
 * Stand-in for the phone's camera device (the camera hardware and its driver, which CameraX reaches
 * through camera-camera2 on a phone): this host has no camera. It gives CameraX a back and a front
 * camera that open when use cases are attached, tell each capture callback of the session a frame
 * was captured while open, and answer a still capture with a JPEG of a solid colour (the lens's own
 * colour) in the capture's image reader. Install it with StandInCamera.install() before the app
 * asks for the camera provider.
 */
package cameradevice

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Gives CameraX a back lens and a front lens that behave less like a phone's camera than
 * camera-camera2 does: every stream, resolution and photo is 640×480, a session capture callback
 * hears of a frame only when the lens opens or when the callback is added, not on every frame, and
 * a still capture bypasses the capture surface, putting a solid-colour JPEG straight into the
 * newest open image reader. Focus, zoom, torch and exposure requests all succeed without changing
 * anything the lens reports.
 */
object StandInCamera {

    /** The size every stream and photo of the stand-in has. */
    val SIZE = Size(640, 480)

    /** The colour of each lens's photos: back, then front. */
    const val BACK_COLOR = 0xFF2E7D32.toInt()
    const val FRONT_COLOR = 0xFF1565C0.toInt()

    private val readers = mutableListOf<StandInImageReader>()

    /** Makes CameraX use this device; later calls keep the first set-up. */
    fun install() {
        runCatching { ProcessCameraProvider.configureInstance(config()) }
    }

    private fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { UseCaseConfigFactory { type, _ -> useCaseDefaults(type) } }
        .build()

    /** The defaults a use case gets from the device: how its options unpack, and for photos, the stand-in's image reader. */
    private fun useCaseDefaults(type: UseCaseConfigFactory.CaptureType): Config {
        val bundle = MutableOptionsBundle.create()
        bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.Builder().build())
        bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.Builder().build())
        bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
        bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
        if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            bundle.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { width, height, format, maxImages, _ ->
                StandInImageReader(width, height, format, maxImages).also { synchronized(readers) { readers += it } }
            })
        }
        return OptionsBundle.from(bundle)
    }

    private class StandInFactory : CameraFactory {
        private val cameras = mapOf(
            "0" to StandInCameraDevice("0", CameraSelector.LENS_FACING_BACK, BACK_COLOR),
            "1" to StandInCameraDevice("1", CameraSelector.LENS_FACING_FRONT, FRONT_COLOR),
        )

        override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)
        override fun getAvailableCameraIds(): Set<String> = cameras.keys
        override fun getCameraCoordinator(): CameraCoordinator = SingleCameraCoordinator()
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
            LiveDataObservable<List<CameraIdentifier>>().apply { postValue(cameras.keys.map { CameraIdentifier.create(it) }) }
        override fun onCameraIdsUpdated(cameraIds: List<String>) = Unit
    }

    /** The stand-in runs one camera at a time. */
    private class SingleCameraCoordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) = Unit
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode(): Int = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
        override fun shutdown() = Unit
        override fun onCamerasUpdated(cameraIds: List<String>) = Unit
    }

    /** Every use case streams at the stand-in's one size. */
    private class StandInSurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase): SurfaceConfig =
            SurfaceConfig.create(
                when (imageFormat) {
                    ImageFormat.JPEG -> SurfaceConfig.ConfigType.JPEG
                    ImageFormat.YUV_420_888 -> SurfaceConfig.ConfigType.YUV
                    else -> SurfaceConfig.ConfigType.PRIV
                },
                SurfaceConfig.ConfigSize.PREVIEW,
                streamUseCase,
            )

        override fun getSuggestedStreamSpecs(
            cameraMode: Int,
            cameraId: String,
            existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean,
            hasVideoCapture: Boolean,
            isFeatureComboInvocation: Boolean,
            findMaxSupportedFrameRate: Boolean,
        ): SurfaceStreamSpecQueryResult = SurfaceStreamSpecQueryResult(
            newUseCaseConfigsSupportedSizeMap.mapValues { (_, sizes) ->
                StreamSpec.builder(sizes.firstOrNull() ?: SIZE).setExpectedFrameRateRange(Range(30, 30)).build()
            },
            existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
            30,
        )

        override fun onCamerasUpdated(cameraIds: List<String>) = Unit
    }

    /** One lens: opens when use cases are attached; while open, each session callback hears of a captured frame. */
    private class StandInCameraDevice(
        private val id: String,
        private val facing: Int,
        private val color: Int,
    ) : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val publicState = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))
        private val attached = linkedSetOf<UseCase>()
        private val sessionCallbacks = mutableMapOf<CameraCaptureCallback, Executor>()
        private val info = Info()
        private val control = Control()
        @Volatile private var isOpen = false

        /** The open lens's next frame: each session callback hears that a frame was captured. */
        private fun frameTo(callbacks: Map<CameraCaptureCallback, Executor>) {
            if (!isOpen) return
            val result = Result(TagBundle.emptyBundle(), System.nanoTime())
            callbacks.forEach { (callback, executor) -> executor.execute { callback.onCaptureCompleted(0, result) } }
        }

        override fun open() {
            if (isOpen) return
            isOpen = true
            state.postValue(CameraInternal.State.OPEN)
            publicState.postValue(CameraState.create(CameraState.Type.OPEN))
            frameTo(synchronized(sessionCallbacks) { sessionCallbacks.toMap() })
        }

        override fun close() {
            if (!isOpen) return
            isOpen = false
            state.postValue(CameraInternal.State.CLOSED)
            publicState.postValue(CameraState.create(CameraState.Type.CLOSED))
        }

        override fun release(): ListenableFuture<Void> {
            close()
            return Futures.immediateFuture(null)
        }

        override fun getCameraState(): Observable<CameraInternal.State> = state

        override fun attachUseCases(useCases: Collection<UseCase>) {
            attached += useCases
            open()
            // As a camera's driver does once the session is set up: the use cases may now capture.
            useCases.forEach { it.onSessionStart(); it.onCameraControlReady() }
        }

        override fun detachUseCases(useCases: Collection<UseCase>) {
            attached -= useCases.toSet()
            useCases.forEach { it.onSessionStop() }
            if (attached.isEmpty()) close()
        }

        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal(): CameraInfoInternal = info
        override fun onUseCaseActive(useCase: UseCase) = Unit
        override fun onUseCaseInactive(useCase: UseCase) = Unit
        override fun onUseCaseUpdated(useCase: UseCase) = Unit
        override fun onUseCaseReset(useCase: UseCase) = Unit

        /** A JPEG of the lens's colour at the stand-in's size. */
        fun photo(): ByteArray {
            val bitmap = Bitmap.createBitmap(SIZE.width, SIZE.height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        }

        private inner class Control : CameraControlInternal {
            private var flashMode = 0
            private var zslDisabled = false
            override fun getFlashMode(): Int = flashMode
            override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
            override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) = Unit
            override fun clearZslConfig() = Unit
            override fun setZslDisabledByUserCaseConfig(disabled: Boolean) { zslDisabled = disabled }
            override fun isZslDisabledByByUserCaseConfig(): Boolean = zslDisabled

            /** Each capture request gets one photo in the newest open image reader, tagged as the request asks. */
            override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
                // The capture mode, the flash type and the surfaces each CaptureConfig names are
                // all ignored. The photo goes to whichever reader was created last and is not yet
                // closed. If no reader is open, the future fails at once.
                val reader = synchronized(readers) { readers.lastOrNull() }
                    ?: return Futures.immediateFailedFuture(IllegalStateException("No capture surface"))
                captureConfigs.forEach { config ->
                    val timestamp = System.nanoTime()
                    // The request's own callbacks run on the calling thread, not on an executor,
                    // and before the image is queued.
                    config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, Result(config.tagBundle, timestamp)) }
                    reader.deliver(photo(), ImmutableImageInfo.create(config.tagBundle, timestamp, 0, Matrix(), 0))
                }
                return Futures.immediateFuture(captureConfigs.map { null })
            }

            override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
            override fun addInteropConfig(config: Config) = Unit
            override fun clearInteropConfig() = Unit
            override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
            /**
             * The argument is ignored and the torch state still reads OFF, unlike a real camera,
             * which switches the torch and updates its torch state.
             */
            override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
            /**
             * Reports focus success at once for any action, without metering, unlike a real
             * camera, which settles the result only after it has focused.
             */
            override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
                Futures.immediateFuture(FocusMeteringResult.create(true))
            override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
            /**
             * The ratio is ignored. The zoom state stays at 1x whatever is set here, and the same
             * holds for linear zoom on the next line.
             */
            override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
            override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
            /**
             * Echoes the requested index back as if it were applied, while the lens's exposure
             * state still says compensation is unsupported, with index 0 and range 0..0.
             */
            override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(value)
        }

        private inner class Info : CameraInfoInternal {
            override fun getCameraId(): String = id
            override fun getLensFacing(): Int = facing
            override fun getCameraCharacteristics(): Any = this
            override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
            override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {
                synchronized(sessionCallbacks) { sessionCallbacks[callback] = executor }
                frameTo(mapOf(callback to executor))
            }
            override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {
                synchronized(sessionCallbacks) { sessionCallbacks.remove(callback) }
            }
            override fun getCameraQuirks(): Quirks = Quirks(emptyList())
            override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
            override fun getTimebase(): Timebase = Timebase.UPTIME
            override fun getSupportedOutputFormats(): Set<Int> = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
            override fun getSupportedResolutions(format: Int): List<Size> = listOf(SIZE)
            override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
            override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
            override fun isHighSpeedSupported(): Boolean = false
            override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
            override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
            override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
            override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
            override fun getSensorRect(): Rect = Rect(0, 0, SIZE.width, SIZE.height)
            override fun isPreviewStabilizationSupported(): Boolean = false
            override fun isVideoStabilizationSupported(): Boolean = false
            override fun getSensorRotationDegrees(): Int = 0
            override fun getSensorRotationDegrees(relativeRotation: Int): Int = 0
            override fun hasFlashUnit(): Boolean = facing == CameraSelector.LENS_FACING_BACK
            /**
             * Builds a new LiveData holding OFF on each call, so an observer never sees a torch
             * change.
             */
            override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
            override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 4f, 1f, 0f))
            override fun getExposureState(): ExposureState = Exposure
            override fun getCameraState(): LiveData<CameraState> = publicState
            override fun getImplementationType(): String = "StandIn"
        }
    }

    private object Exposure : ExposureState {
        override fun getExposureCompensationIndex(): Int = 0
        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
        override fun getExposureCompensationStep(): Rational = Rational.ZERO
        override fun isExposureCompensationSupported(): Boolean = false
    }

    /** A frame's result: converged auto modes, no flash. */
    private class Result(private val tags: TagBundle, private val time: Long) : CameraCaptureResult {
        override fun getAfMode() = CameraCaptureMetaData.AfMode.ON_CONTINUOUS_AUTO
        override fun getAfState() = CameraCaptureMetaData.AfState.LOCKED_FOCUSED
        override fun getAeState() = CameraCaptureMetaData.AeState.CONVERGED
        override fun getAwbState() = CameraCaptureMetaData.AwbState.CONVERGED
        override fun getFlashState() = CameraCaptureMetaData.FlashState.NONE
        override fun getAeMode() = CameraCaptureMetaData.AeMode.ON
        override fun getAwbMode() = CameraCaptureMetaData.AwbMode.AUTO
        override fun getTimestamp(): Long = time
        override fun getTagBundle(): TagBundle = tags
    }

    /** The capture's image reader: it queues the JPEGs the device delivers and tells its listener. */
    private class StandInImageReader(
        private val width: Int,
        private val height: Int,
        private val format: Int,
        private val maxImages: Int,
    ) : ImageReaderProxy {
        private val queue = ArrayDeque<ImageProxy>()
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null
        private val surface = Surface(SurfaceTexture(false))

        fun deliver(jpeg: ByteArray, info: ImageInfo) {
            synchronized(queue) { queue.addLast(JpegImage(jpeg, width, height, info)) }
            listener?.let { (l, executor) -> executor.execute { l.onImageAvailable(this) } }
        }

        override fun acquireLatestImage(): ImageProxy? = synchronized(queue) {
            val last = queue.removeLastOrNull()
            queue.forEach { it.close() }
            queue.clear()
            last
        }
        override fun acquireNextImage(): ImageProxy? = synchronized(queue) { queue.removeFirstOrNull() }
        /**
         * Only drops the reader from the list that still captures take their target from. Images
         * still queued and the surface are not released, unlike a real image reader, whose close
         * frees both.
         */
        override fun close() { synchronized(readers) { readers -= this } }
        override fun getHeight(): Int = height
        override fun getWidth(): Int = width
        override fun getImageFormat(): Int = format
        override fun getMaxImages(): Int = maxImages
        override fun getSurface(): Surface = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener to executor
        }
        override fun clearOnImageAvailableListener() { listener = null }
    }

    private class JpegImage(jpeg: ByteArray, private val width: Int, private val height: Int, private val info: ImageInfo) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(jpeg)
            override fun getRowStride(): Int = 0
            override fun getPixelStride(): Int = 0
            override fun getBuffer(): ByteBuffer = buffer
        }
        /**
         * Does nothing, so the reader's maxImages limit is never enforced. On a real camera,
         * closing an image hands its buffer back and an unclosed image can stall capture.
         */
        override fun close() = Unit
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat(): Int = ImageFormat.JPEG
        override fun getHeight(): Int = height
        override fun getWidth(): Int = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = info
        /**
         * There is no underlying media Image. The JPEG is reachable only through the single
         * plane's buffer.
         */
        override fun getImage(): android.media.Image? = null
    }

}
