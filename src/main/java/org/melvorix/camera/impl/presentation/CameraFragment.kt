/*
 * Runs a full-screen camera dialog: it asks for the camera permission, binds a Preview, an
 * ImageAnalysis and an ImageCapture use case to its own lifecycle, and hands the captured photo
 * back as a JPEG in the cache directory. The view model drives the order of steps. ViewState
 * values call requestCameraPermission, requestCameraProvider and startCamera, and CameraUiState
 * values rebind the camera and fade a cover image in or out. Button clicks go to the view model,
 * which answers with SingleEvent values such as TakePicture and SaveImage. The outcome is kept in
 * the cameraResult argument, which starts as a failure and is sent to the activity before each
 * dismiss and on cancel. The cover bitmap is written to cache in onStop and read back blurred at
 * injection time.
 */
package org.melvorix.camera.impl.presentation

import dialogs.ActionDialogManager
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Rational
import android.view.View
import android.view.WindowManager
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ViewPort
import androidx.camera.core.ImageCapture
import androidx.camera.core.Camera
import androidx.camera.core.Preview
import androidx.camera.core.CameraSelector
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import viewbinding.fragmentViewBinding as viewBinding
import bundleargs.BundleSerializable
import cameradi.CameraComponentDependencies
import cameradi.SettingsHolder
import clicks.setOnDebounceClickListener
import componentdeps.HasComponentDependencies
import componentdeps.viewModelOwner
import dialogresults.setDialogNegativeListener
import dialogresults.setDialogPositiveListener
import fragmentresults.sendResult
import imageblur.BlurUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import org.melvorix.camera.api.presentation.models.CameraResult
import org.melvorix.camera.api.presentation.models.QualityType
import org.melvorix.camera.impl.databinding.CameraFragmentBinding
import org.melvorix.ui_common.dialogs.BaseDialogFragment
import org.melvorix.ui_common.utils.ScreenUtils
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.AssistedViewModelFactory
import org.melvorix.uikit.components.dialog.AlertType
import org.melvorix.uikit.components.dialog.DialogFields
import permissionbuilder.permissionsBuilder
import org.example.client.R
import resultkeys.CameraResultKey
import themes.getCameraTheme
import uistates.CameraUiState
import uistates.SingleEvent
import uistates.ViewState

class CameraFragment : BaseDialogFragment<CameraFragmentBinding>() {

    /**
     * Stored in the fragment arguments through BundleSerializable, so it survives recreation. Its
     * value is the JPEG quality for the ImageCapture use case, for the saved photo and for the
     * cached cover.
     */
    private var qualityType: QualityType by BundleSerializable(QUALITY_PARAM)
    /**
     * Also kept in the arguments. newInstance seeds it with a failure, so any exit before a
     * successful save reports failure. saveCapturedBitmap replaces it with success or with the
     * IOException.
     */
    private var cameraResult: Result<CameraResult> by BundleSerializable(RESULT_KEY)

    override val binding: CameraFragmentBinding by viewBinding(CameraFragmentBinding::bind)
    /**
     * The factory comes from the viewModelFactory getter, which needs cameraViewModelFactory, so
     * the view model can only be resolved after inject() has run.
     */
    private val cameraViewModel by viewModels<CameraViewModel> { viewModelFactory }

    @Inject
    lateinit var cameraViewModelFactory: SettingsHolder.Factory

    @Inject
    lateinit var actionDialogManager: ActionDialogManager

    /**
     * Looks up CameraComponentDependencies in the application's dependency map, builds the
     * component with the screen size and injects this fragment. Right after that it loads the
     * cached cover.
     */
    override fun inject() {
        super.inject()
        val appContext = requireActivity().application
        if (appContext is HasComponentDependencies) {
            val dependency = appContext.dependencies[CameraComponentDependencies::class.java]?.get()
            if (dependency is CameraComponentDependencies) {
                dependency.create(
                    ScreenUtils.getScreenSize(requireContext().applicationContext),
                )
                    .inject(this)
                // The cover is loaded here because the view model is now available and the saved
                // frame can be shown before the camera starts.
                showCachedBlurImage()
                return
            }
        }
        // Reached when the application does not implement HasComponentDependencies, or when the
        // map has no entry of the expected type, so the screen cannot run without its component.
        throw IllegalStateException("Cannot create dependency ${CameraComponentDependencies::class.java}")
    }

    /**
     * If no cache file exists or it cannot be read, loadTemporaryBlurImage returns null, and that
     * null is passed on to updateCover.
     */
    private fun showCachedBlurImage() {
        val bitmap = loadTemporaryBlurImage()
        cameraViewModel.updateCover(bitmap)
    }

    /**
     * Registers listeners for both dialog request keys and for every button, so dialog answers and
     * clicks reach this fragment.
     */
    override fun onInitView() {
        super.onInitView()
        setupPermissionDialogListeners()
        setupCameraUnavailableDialogListener()
        setupClickListeners()
    }

    /**
     * Each read builds a new AssistedViewModelFactory. viewModels uses it only when it first
     * resolves the view model.
     */
    private val viewModelFactory
        get() = AssistedViewModelFactory(
            viewModelOwner(this),
            cameraViewModelFactory,
        )

    /**
     * Runs the takePicture callback off the main thread. It is shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService by lazy(LazyThreadSafetyMode.NONE) {
        Executors.newSingleThreadExecutor()
    }
    /**
     * Lazy, so the provider future is only created once requestCameraProvider or another first use
     * touches it.
     */
    private val cameraProviderFuture by lazy(LazyThreadSafetyMode.NONE) {
        ProcessCameraProvider.getInstance(requireContext())
    }
    /**
     * A ResolutionSelector bounded by the screen size. The same selector is given to the Preview,
     * ImageCapture and ImageAnalysis use cases.
     */
    private val imageAnalysis: androidx.camera.core.resolutionselector.ResolutionSelector by lazy(LazyThreadSafetyMode.NONE) {
        androidx.camera.core.resolutionselector.ResolutionSelector.Builder().setResolutionStrategy(
            androidx.camera.core.resolutionselector.ResolutionStrategy(ScreenUtils.getScreenSize(requireContext()), 1)
        ).build()
    }
    /**
     * get() waits for the future to finish and throws if it failed; onCameraProviderReady reports
     * such a throw as a camera error.
     */
    private val cameraProvider by lazy(LazyThreadSafetyMode.NONE) { cameraProviderFuture.get() }
    /**
     * This Preview use case feeds previewView through bindPreviewSurface, and its target rotation
     * is used to build viewPort.
     */
    private val imageCapture: Preview by lazy(LazyThreadSafetyMode.NONE) {
        Preview.Builder()
            .setResolutionSelector(imageAnalysis)
            .build()
    }
    /**
     * The fallback viewport, used when previewView has none yet. Its aspect ratio is the screen
     * width over the height, for example Rational(1080, 2340) on a 1080x2340 screen.
     */
    private val viewPort: ViewPort by lazy(LazyThreadSafetyMode.NONE) {
        val screenSize = ScreenUtils.getScreenSize(requireContext())
        ViewPort.Builder(
            Rational(screenSize.width, screenSize.height),
            imageCapture.getTargetRotation()
        ).setScaleType(1).build()
    }
    /**
     * The ImageCapture use case. Its JPEG quality comes from qualityType, its flash mode is set
     * from the controls state, and takePicture reports to zoomListener.
     */
    private val videoCapture: ImageCapture by lazy(LazyThreadSafetyMode.NONE) {
        ImageCapture
            .Builder()
            .setResolutionSelector(imageAnalysis)
            .setCaptureMode(1)
            .setJpegQuality(qualityType.value)
            .build()
    }
    /**
     * The ImageAnalysis use case. Its target rotation follows the controls orientation state.
     */
    private val previewUseCase: ImageAnalysis by lazy(LazyThreadSafetyMode.NONE) {
        ImageAnalysis.Builder()
            .setResolutionSelector(imageAnalysis)
            .setBackpressureStrategy(0)
            .build()
    }
    /**
     * Set only after a successful bind. While it is null, the focus and zoom calls are skipped
     * through the safe calls.
     */
    private var camera: Camera? = null
    /**
     * Lets onStop tell whether the lazy future exists, so stopping does not create a provider
     * future just to cancel it.
     */
    private var cameraProviderRequested = false
    /**
     * Keeps the camera and preview state observers from being registered twice when StartCamera is
     * delivered more than once.
     */
    private var cameraStateObserved = false
    private val permissionRequester by lazy(LazyThreadSafetyMode.NONE) {
        permissionsBuilder(this, Manifest.permission.CAMERA).build()
    }
    /**
     * Enabled in startCamera when detection is possible, and disabled in onStop.
     */
    private val orientationDetector by lazy(LazyThreadSafetyMode.NONE) {
        CameraOrientationListener(this, requireContext())
    }
    /**
     * Receives the takePicture result on cameraExecutor.
     */
    private val zoomListener: CameraCaptureCallback by lazy(LazyThreadSafetyMode.NONE) {
        CameraCaptureCallback(this)
    }

    /**
     * Recomputed on each read from the frame currently shown in previewView. It is null when the
     * view has no frame yet.
     */
    private val capturedBitmap: Bitmap?
        get() =
            binding.previewView.bitmap?.let { BlurUtils.blur(it, 5, 0.08f) }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), DialogInsetsListener(true, this))
    }

    /**
     * Does nothing if the dialog has no window. Fullscreen hides the system bars and lets the
     * layout extend under them; the other branch undoes both steps. It is switched on in onStart
     * and off in onStop.
     */
    fun setFullscreen(isFullscreen: Boolean) {
        val window = requireDialog().window ?: return
        with(WindowCompat.getInsetsController(window, window.decorView)) {
            setSystemBarsBehavior(2)
            if (isFullscreen) {
                hide(WindowInsetsCompat.Type.systemBars())
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                show(WindowInsetsCompat.Type.systemBars())
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera theme is applied to the host activity before the insets and observers are set
        // up.
        requireActivity().setTheme(getCameraTheme(requireContext()))
        applyWindowInsets()
        setupObservers()
    }

    /**
     * The camera state and preview state observers are not registered here; startCamera registers
     * them once.
     */
    private fun setupObservers() {
        observeViewState()
        observeCoverContent()
        observeControlsOrientationState()
        observeControlsState()
        observeSingleEvent()
    }

    private fun setupCameraUnavailableDialogListener() {
        // The OK button on the camera-unavailable dialog closes the screen with whatever result is
        // current, a failure unless a save has succeeded.
        setDialogPositiveListener(this, REQUEST_KEY_CAMERA_UNAVAILABLE_DIALOG) {
            sendFragmentResult()
            dismiss()
        }
    }

    /**
     * Leaving the permission dialog closes the screen with the current result, while the settings
     * button keeps it open.
     */
    private fun setupPermissionDialogListeners() {
        setDialogNegativeListener(this, PERMISSION_KEY_DIALOG) {
            sendFragmentResult()
            dismiss()
        }
        setDialogPositiveListener(this, PERMISSION_KEY_DIALOG) {
            openAppSettings()
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            zoomGroup.setOnSegmentSelectedListener {
                cameraViewModel.onZoomSelected(it)
            }
            switchCameraButton.setOnDebounceClickListener {
                // Each tap turns the icon a further half turn. The current blurred frame becomes
                // the cover before the switch, so it is shown while the other camera binds.
                binding.switchCameraButton.animate().rotationBy(-180f)
                cameraViewModel.updateCover(capturedBitmap)
                cameraViewModel.onSwitchCameraClick()
            }
            flashlightButton.setOnDebounceClickListener {
                cameraViewModel.onFlashlightClick()
            }
            takePhotoButton.setOnDebounceClickListener {
                cameraViewModel.onTakePhotoClick()
            }
            cancelButton.setOnDebounceClickListener {
                cameraViewModel.onPreviewDecision(false)
            }
            applyButton.setOnDebounceClickListener {
                cameraViewModel.onPreviewDecision(true)
            }
            backButton.setOnDebounceClickListener {
                sendFragmentResult()
                dismiss()
            }
        }
    }

    /**
     * Collected only while STARTED, so permission, provider and start steps run only when the
     * screen is visible.
     */
    private fun observeViewState() {
        cameraViewModel.getViewState().observeWithLifecycle(this, Lifecycle.State.STARTED) { viewState ->
            when (viewState) {
                is ViewState.RequestPermission -> requestCameraPermission()
                is ViewState.InitCameraProvider -> requestCameraProvider()
                is ViewState.StartCamera -> startCamera()
            }
        }
    }

    /**
     * Drops every bound use case before the Preview is pointed at previewView's surface. It runs
     * in startCamera and before each rebind.
     */
    private fun bindPreviewSurface() {
        cameraProvider.unbindAll()
        imageCapture.setSurfaceProvider(binding.previewView.surfaceProvider)
    }

    private fun requestCameraProvider() {
        // Set before the listener is added, so onStop treats the future as existing from this
        // point on.
        cameraProviderRequested = true
        // The listener runs on the main executor, so the callback can touch the view model and
        // views.
        cameraProviderFuture.addListener(
            { onCameraProviderReady() },
            androidx.core.content.ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun onCameraProviderReady() {
        try {
            // Clears earlier bindings, then passes the available camera infos to the view model,
            // which picks the camera. Any exception, including one from get(), becomes
            // onCameraError.
            cameraProvider.unbindAll()
            val cameras = cameraProvider.availableCameraInfos
            cameraViewModel.onCamerasAvailable(cameras)
        } catch (e: Exception) {
            cameraViewModel.onCameraError()
        }
    }

    private fun observeCameraState() {
        // Loading shows the cover. Ready focuses the centre and fades the cover out. Bind resets
        // the surface, shows the cover and binds the selector carried by the state.
        cameraViewModel.getCameraState().observeWithLifecycle(this, Lifecycle.State.STARTED) { cameraState ->
            when (cameraState) {
                CameraUiState.Loading -> setCoverVisible(visible = true)
                CameraUiState.Ready -> {
                    focusCenter()
                    animateCoverAway()
                }

                is CameraUiState.Bind -> {
                    bindPreviewSurface()
                    setCoverVisible(visible = true)
                    bindCamera(cameraSelector = cameraState.cameraSelector)
                }
            }
        }
    }

    private fun observePreviewState() {
        // The captured image is shown only while capturedPreviewVisible. Once it is shown, the
        // frozen frame set in takePictureNow is cleared; for example, captured true and temporary
        // false shows the container and hides and empties the temporary image.
        cameraViewModel.getPreviewState().observeWithLifecycle(this, Lifecycle.State.STARTED) { previewState ->
            binding.apply {
                if (previewState.capturedPreviewVisible) {
                    capturePreviewImage.setImageBitmap(previewState.capturedImage)
                }
                capturePreviewContainer.visibility =
                    if (previewState.capturedPreviewVisible) View.VISIBLE else View.GONE
                temporaryPreviewImage.visibility =
                    if (previewState.temporaryPreviewVisible) View.VISIBLE else View.GONE
                if (previewState.capturedPreviewVisible) {
                    temporaryPreviewImage.setImageBitmap(null)
                }
            }
        }
    }

    // Tap-to-focus at the centre of the frame, cancelled automatically after two seconds.
    private fun focusCenter() {
        try {
            // The factory has a width and height of 1, so the point (0.5, 0.5) is the middle of
            // the surface.
            val meteringPoint = SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f)
            val focusAction = FocusMeteringAction.Builder(meteringPoint, 1)
                .setAutoCancelDuration(2L, TimeUnit.SECONDS)
                .build()
            // Skipped while no camera is bound.
            camera?.getCameraControl()?.startFocusAndMetering(focusAction)
        } catch (e: CameraInfoUnavailableException) {
            cameraViewModel.onCameraError()
        }
    }

    private fun bindCamera(cameraSelector: CameraSelector) {
        try {
            // Prefers previewView's own viewport and falls back to the screen-sized viewPort when
            // previewView has none.
            val cameraUseCaseGroup = UseCaseGroup.Builder()
                .setViewPort(binding.previewView.viewPort ?: viewPort)
                .addUseCase(imageCapture)
                .addUseCase(previewUseCase)
                .addUseCase(videoCapture)
                .build()

            // Binds to this fragment's lifecycle. On SDK 24 and below it waits directly for the
            // preview to stream; on later versions it first waits for the camera to open. Any
            // exception is reported as a camera error.
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                cameraUseCaseGroup,
            ).also { cameraX ->
                if (Build.VERSION.SDK_INT <= 24) {
                    binding.previewView.previewStreamState.observe(this) {
                        onPreviewStreamState(it)
                    }
                } else {
                    cameraX.getCameraInfo().getCameraState().observe(this) { cameraState ->
                        onCameraStateChanged(cameraX, cameraState)
                    }
                }
                // Stored only after binding succeeded.
                camera = cameraX
            }
        } catch (e: Exception) {
            cameraViewModel.onCameraError()
        }
    }

    /**
     * Handles OPEN once per bind by removing the camera state observers, and only then starts
     * watching the preview stream.
     */
    private fun onCameraStateChanged(cameraX: Camera, state: CameraState) {
        if (state.getType() == CameraState.Type.OPEN) {
            cameraX.getCameraInfo().getCameraState().removeObservers(this)
            binding.previewView.previewStreamState.observe(this) { streamState ->
                onPreviewStreaming(streamState)
            }
        }
    }

    private fun onPreviewStreamState(state: PreviewView.StreamState?) {
        // Without a surface provider the state is ignored and the observer stays attached for
        // later states.
        if (binding.previewView.surfaceProvider == null) return

        if (state == PreviewView.StreamState.STREAMING) {
            // Removing the observers on STREAMING makes onPreviewStreaming fire once per bind.
            binding.previewView.previewStreamState.removeObservers(this)
            cameraViewModel.onPreviewStreaming()
        }
    }

    private fun onPreviewStreaming(state: PreviewView.StreamState?) {
        // Same handling as onPreviewStreamState, but without the surface provider check.
        if (state == PreviewView.StreamState.STREAMING) {
            binding.previewView.previewStreamState.removeObservers(this)
            cameraViewModel.onPreviewStreaming()
        }
    }

    /**
     * Uses REQUEST_KEY_CAMERA_UNAVAILABLE_DIALOG, so its OK button reaches the listener that sends
     * the result and dismisses.
     */
    private fun onCameraUnavailable() {
        with(actionDialogManager) {
            show(
                DialogFields(
                    title = getString(R.string.caution),
                    subtitle = getString(R.string.camera_unavailable),
                    positiveButtonText = getString(R.string.ok_new),
                    requestKey = REQUEST_KEY_CAMERA_UNAVAILABLE_DIALOG,
                    alertType = AlertType.WARNING,
                ),
                childFragmentManager
            )
        }
    }

    private fun observeControlsOrientationState() {
        // The new rotation is set on the ImageAnalysis use case, and the same state is passed to
        // startRotation for each control, including every child of zoomGroup.
        cameraViewModel.getControlsOrientationState().observeWithLifecycle(this, Lifecycle.State.STARTED) {
            previewUseCase.setTargetRotation(it.rotation)
            startRotation(binding.switchCameraButton, it)
            startRotation(binding.flashlightButton, it)
            for (index in 0 until binding.zoomGroup.childCount) {
                startRotation(binding.zoomGroup.getChildAt(index), it)
            }
            startRotation(binding.backButton, it)
            startRotation(binding.applyButton, it)
            startRotation(binding.cancelButton, it)
        }
    }

    private fun observeControlsState() {
        // The flash mode is set on ImageCapture, so the next takePicture uses it. Zoom applies
        // only when a camera is bound. The top controls become INVISIBLE and keep their space,
        // while the bottom bar becomes GONE and frees its space.
        cameraViewModel.getControlsState().observeWithLifecycle(this, Lifecycle.State.STARTED) { controlsState ->
            videoCapture.setFlashMode(controlsState.flashMode)
            binding.flashlightButton.setImageResource(controlsState.flashlightIcon)
            camera?.getCameraControl()?.setZoomRatio(controlsState.zoom)
            binding.zoomGroup.setSelectedPosition(controlsState.selectedZoomPosition)
            binding.zoomGroup.isClickable = controlsState.zoomClickable
            binding.switchCameraButton.isClickable = controlsState.switchCameraClickable
            binding.flashlightButton.isClickable = controlsState.flashlightClickable
            binding.zoomGroup.visibility =
                if (controlsState.zoomVisible) View.VISIBLE else View.INVISIBLE
            binding.switchCameraButton.visibility =
                if (controlsState.switchCameraVisible) View.VISIBLE else View.INVISIBLE
            binding.flashlightButton.visibility =
                if (controlsState.flashlightVisible) View.VISIBLE else View.INVISIBLE
            binding.cameraControlsBottomBar.visibility =
                if (controlsState.bottomBarVisible) View.VISIBLE else View.GONE
        }
    }

    private fun observeCoverContent() {
        // The view model holds the cover, which is also what saveTemporaryBlurImage writes in
        // onStop.
        cameraViewModel.getCoverContent().observeWithLifecycle(this, Lifecycle.State.STARTED) {
            binding.prepareCameraImage.setImageBitmap(it)
        }
    }

    private fun observeSingleEvent() {
        // UpdateCover is answered here because only the view can read the previewView frame.
        cameraViewModel.getSingleEvent().observeWithLifecycle(this, Lifecycle.State.STARTED) {
            when (it) {
                is SingleEvent.SaveImage -> saveCapturedBitmap(it.bitmap, it.fileName)
                is SingleEvent.TakePicture -> takePictureNow()
                is SingleEvent.ShowPermissionDialog -> showPermissionDialog()
                is SingleEvent.ShowCameraUnavailableDialog -> onCameraUnavailable()
                is SingleEvent.ShowCaptureErrorDialog -> onCaptureError()
                is SingleEvent.ShowSavingErrorDialog -> onSaveError()
                is SingleEvent.UpdateCover -> cameraViewModel.updateCover(capturedBitmap)
            }
        }
    }

    private fun takePictureNow() {
        // Freezes the current frame, unblurred, on screen while the capture runs on
        // cameraExecutor. observePreviewState clears it once the captured preview appears.
        binding.temporaryPreviewImage.setImageBitmap(binding.previewView.bitmap)
        videoCapture.takePicture(cameraExecutor, zoomListener)
    }

    /**
     * The request key matches the listeners set in setupPermissionDialogListeners.
     */
    private fun showPermissionDialog() {
        with(actionDialogManager) {
            show(
                DialogFields(
                    title = getString(R.string.caution),
                    subtitle = getString(R.string.permission_message_camera),
                    positiveButtonText = getString(R.string.open_settings),
                    negativeButtonText = getString(R.string.exit_dialog_title),
                    requestKey = PERMISSION_KEY_DIALOG,
                    alertType = AlertType.WARNING,
                ),
                childFragmentManager
            )
        }
    }

    private fun openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Produces a URI of the form "package:" followed by this app's package name, which
            // opens this app's details page in system settings.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }.also {
            startActivity(it)
        }
    }

    /**
     * This dialog has no request key, so no listener in this fragment reacts to its button.
     */
    private fun onCaptureError() {
        with(actionDialogManager) {
            show(
                DialogFields(
                    title = getString(R.string.caution),
                    subtitle = getString(R.string.camera_error_capture_image),
                    positiveButtonText = getString(R.string.ok_new),
                    alertType = AlertType.WARNING,
                ), childFragmentManager
            )
        }
    }

    private fun onSaveError() {
        with(actionDialogManager) {
            show(
                DialogFields(
                    title = getString(R.string.caution),
                    subtitle = getString(R.string.camera_error_saving_image),
                    positiveButtonText = getString(R.string.ok_new),
                    alertType = AlertType.WARNING,
                ), childFragmentManager
            )
        }
    }

    private fun saveCapturedBitmap(bitmap: Bitmap, filename: String) {
        try {
            // Overwrites any file with the same name in the cache directory.
            val file = File(requireContext().cacheDir, filename)
            file.outputStream().use { outputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    qualityType.value,
                    outputStream
                )
            }
            // The authority is the package name plus ".provider", for example
            // "com.example.app.provider".
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().packageName + PROVIDER_SUFFIX,
                file
            )
            // On success the result holds both the content URI and the absolute path, is sent, and
            // the screen closes.
            cameraResult = Result.success(CameraResult(uri.toString(), file.absolutePath))
            sendFragmentResult()
            dismiss()
        } catch (ex: IOException) {
            // On an IOException the failure is stored, the view model is told, and the screen
            // stays open.
            cameraResult = Result.failure(ex)
            cameraViewModel.onSaveImageError()
        }
    }

    // Keeps the current cover frame on disk so it can be shown on the next start.
    private fun saveTemporaryBlurImage() {
        // Returns without writing when there is no cover. Every stop overwrites the same file, and
        // errors are only printed.
        try {
            val bitmap =
                cameraViewModel.getCoverContent().value
                    ?: return
            val file = File(requireContext().cacheDir, TEMPORARY_BLUR_IMAGE_FILE_NAME)
            file.outputStream().use { outputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    qualityType.value,
                    outputStream
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns null when the file is missing or any step throws.
     */
    private fun loadTemporaryBlurImage(): Bitmap? {
        return try {
            val file = File(requireContext().cacheDir, TEMPORARY_BLUR_IMAGE_FILE_NAME)
            if (file.exists()) {
                BlurUtils.blur(BitmapFactory.decodeFile(file.path), 5, 0f)
            } else null
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    private fun animateCoverAway() {
        // Once the fade ends, the cover is hidden and its alpha is reset to 1, so the next Loading
        // or Bind shows it fully opaque.
        binding.prepareCameraImage.animate().alpha(0f).withEndAction {
            hideCoverAfterAnimation()
        }
    }

    private fun hideCoverAfterAnimation() {
        setCoverVisible(visible = false)
        binding.prepareCameraImage.alpha = 1f
    }

    private fun setCoverVisible(visible: Boolean) {
        binding.prepareCameraImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun sendFragmentResult() {
        // The result goes through the activity's fragment manager under CameraResultKey.
        requireActivity().supportFragmentManager.sendResult(
            CameraResultKey(),
            cameraResult
        )
    }

    override fun onStart() {
        super.onStart()
        // System bars are hidden while the screen is visible and shown again in onStop.
        setFullscreen(true)
    }

    override fun onStop() {
        super.onStop()
        // The cover is saved first, while the view model still holds it, so the next start can
        // show it.
        saveTemporaryBlurImage()
        cancelAnimations()
        setFullscreen(false)
        if (cameraProviderRequested) {
            // Unbinds only when the future has finished, so get() does not wait, and runCatching
            // discards any error before the future is cancelled.
            if (cameraProviderFuture.isDone) runCatching { cameraProvider.unbindAll() }
            cameraProviderFuture.cancel(true)
        }
        orientationDetector.disable()
        // Tells the view model the screen stopped after the camera has been released.
        cameraViewModel.onViewStopped()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown() lets a queued capture callback finish but accepts no new tasks.
        cameraExecutor.shutdown()
    }

    // System back closes the screen like its back button, with the result.
    override fun onCancel(dialog: DialogInterface) {
        // The result is sent before the base cancel handling runs.
        sendFragmentResult()
        super.onCancel(dialog)
    }

    /**
     * Stops running animations on the cover and on the top and back controls when the screen
     * stops.
     */
    private fun cancelAnimations() {
        binding.apply {
            for (index in 0 until zoomGroup.childCount) {
                zoomGroup.getChildAt(index).animate().cancel()
            }
            prepareCameraImage.animate().cancel()
            switchCameraButton.animate().cancel()
            flashlightButton.animate().cancel()
            backButton.animate().cancel()
        }
    }

    private fun requestCameraPermission() {
        with(permissionRequester) {
            // A new CameraPermissionListener is added each time RequestPermission arrives, and
            // then the request is sent.
            addListener(CameraPermissionListener(this, this@CameraFragment))
            send()
        }
    }

    private fun startCamera() {
        // Cancels any fade in progress, so the cover does not vanish while the camera restarts.
        binding.prepareCameraImage.animate().cancel()
        startOrientationDetector()
        bindPreviewSurface()
        // The flag makes the two state observers register only on the first start.
        if (!cameraStateObserved) {
            cameraStateObserved = true
            observeCameraState()
            observePreviewState()
        }
        cameraViewModel.onCameraStarted()
    }

    private fun startOrientationDetector() {
        // Enabled only when the device can report orientation.
        if (orientationDetector.canDetectOrientation())
            orientationDetector.enable()
    }

    companion object {

        /**
         * Both argument-backed properties are set before the fragment is shown, and the result
         * starts as a failure holding a bare Exception.
         */
        fun newInstance(qualityType: QualityType): CameraFragment =
            CameraFragment().apply {
                cameraResult = Result.failure(Exception())
                this.qualityType = qualityType
            }

        private const val QUALITY_PARAM = "quality_param"
        private const val RESULT_KEY = "RESULT_KEY"
        private const val REQUEST_KEY_CAMERA_UNAVAILABLE_DIALOG = "REQUEST_KEY_CAMERA_UNAVAILABLE_DIALOG"
        private const val PERMISSION_KEY_DIALOG = "REQUEST_KEY_PERMISSION_DIALOG"
        /**
         * A fixed name, so each stop overwrites one file and the next start reads that same file.
         */
        private const val TEMPORARY_BLUR_IMAGE_FILE_NAME = "temporary_blur_image.jpg"
        private const val PROVIDER_SUFFIX = ".provider"
    }
}
