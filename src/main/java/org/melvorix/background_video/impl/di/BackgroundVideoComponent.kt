/*
 * Builds the background video pieces from the app's context and graph: two repositories over
 * separate folders and preference files in the app's files, a file repository over the graph's
 * service generator, and the use cases and startup command that join them. Each repository is
 * lazy, so a folder or preference file is opened only when first needed, and every later use
 * shares that one instance. The command is built anew on each call but reuses the same
 * repositories. Downloads and their urls go to the update repository, and the shown urls are read
 * from it; the start repository is given only to the file providers and removers.
 */
package org.melvorix.background_video.impl.di

import android.content.Context
import app.aspectratio.GetBackgroundVideoUrlsUseCase
import appstart.StartupHandler
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import java.io.File
import org.melvorix.background_video.impl.data.BackgroundFileRepositoryImpl
import org.melvorix.background_video.impl.data.BackgroundVideoRepositoryImpl
import org.melvorix.background_video.impl.domain.usecases.DownloadPreviewBackgroundUseCase
import org.melvorix.background_video.impl.domain.usecases.DownloadVideoBackgroundUseCase
import org.melvorix.background_video.impl.domain.usecases.GetBackgroundVideoDownloadModelListUseCaseImpl
import org.melvorix.background_video.impl.domain.usecases.GetBackgroundVideoUrlsUseCaseImpl
import org.melvorix.background_video.impl.domain.usecases.PreviewFileProvider
import org.melvorix.background_video.impl.domain.usecases.PreviewFileRemover
import org.melvorix.background_video.impl.domain.usecases.VideoFileProvider
import org.melvorix.background_video.impl.domain.usecases.VideoFileRemover
import org.melvorix.background_video.impl.presentation.BackgroundVideoCommand
import org.melvorix.client1.di.app.AppGraph

/**
 * The background video's graph: two repositories over folders of the app's files, "start" for the
 * files the app starts with and "update" for those downloaded at the start since, each keeping its
 * urls; the start's download step and the urls the background is shown from.
 */
class BackgroundVideoComponent(
    private val context: Context,
    private val graph: AppGraph,
    private val configRepository: () -> ConfigRepository,
    private val dispatchers: () -> CoroutineDispatchers,
) {
    /**
     * Each name gets its own folder and preference file. For example, "start" gives
     * files/background_video/start and the preferences "background_video_start". The settings
     * lambda calls configRepository() on every read, so it sees the config as it is at that
     * moment.
     */
    private fun repository(name: String): BackgroundVideoRepositoryImpl = BackgroundVideoRepositoryImpl(
        File(context.filesDir, "$FOLDER/$name"),
        context.getSharedPreferences("${FOLDER}_$name", Context.MODE_PRIVATE),
    ) { configRepository().getConfig().backgroundVideo }

    /**
     * The two repositories differ only by name, so their files and their kept urls never mix.
     */
    private val startRepository by lazy { repository("start") }
    private val updateRepository by lazy { repository("update") }
    /**
     * Files are fetched through the graph's service generator, which is looked up on first use.
     */
    private val fileRepository by lazy { BackgroundFileRepositoryImpl(graph.serviceGenerator) }

    /** The folder the downloaded files are in. */
    val downloadFolder: File get() = updateRepository.folder

    /**
     * This reads the same update repository that the command saves urls into, so a finished
     * download shows up here.
     */
    val getBackgroundVideoUrlsUseCase: GetBackgroundVideoUrlsUseCase by lazy { GetBackgroundVideoUrlsUseCaseImpl(updateRepository) }

    /** The start's step that downloads the background's files. */
    fun command(): StartupHandler.Command = BackgroundVideoCommand(
        context = context,
        getCurrentCountryCodeUseCase = graph.getCurrentCountryCodeUseCase,
        getDownloadModelList = GetBackgroundVideoDownloadModelListUseCaseImpl(updateRepository),
        backgroundVideoRepository = updateRepository,
        downloadVideo = DownloadVideoBackgroundUseCase(fileRepository),
        downloadPreview = DownloadPreviewBackgroundUseCase(fileRepository),
        videoFileProvider = VideoFileProvider(startRepository, updateRepository),
        previewFileProvider = PreviewFileProvider(startRepository, updateRepository),
        videoFileRemover = VideoFileRemover(startRepository, updateRepository),
        previewFileRemover = PreviewFileRemover(startRepository, updateRepository),
        coroutineDispatchers = dispatchers(),
    )

    /**
     * FOLDER names both the directory and the preference prefix, so renaming it leaves files and
     * urls stored earlier unreachable.
     */
    private companion object {
        const val FOLDER = "background_video"
    }
}
