/*
 * Checks which background-video files the app's start downloads into the component's download
 * folder, from the GB entry of the remote config, for screen shapes set through Robolectric
 * qualifiers. start() builds an activity, blocks until the startup handler finishes, then tears
 * the activity down. Tests that change the config edit the Store's JSON in place, run the
 * handler's start() again and restore the old value in finally. Other tests share that data, so it
 * must stay unchanged. served() rebuilds a file's expected bytes from its name and listed size, so
 * downloads are compared byte for byte.
 */
package org.melvorix.background_video

import backend.BackendServer
import backend.Store
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvavan.app.ApplicationLoader

/** The app's start downloads the background video's files that the remote config names for the country and the screen's shape. */
@RunWith(RobolectricTestRunner::class)
class BackgroundVideoStartTest {

    private fun start(): ApplicationLoader {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = controller.get().application as ApplicationLoader
        // awaitStart blocks until the start begun with the app has finished, so the files are
        // complete before they are read.
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        // Only the activity is torn down; the returned app and its component live on for later
        // starts.
        controller.pause().stop().destroy()
        return app
    }

    /**
     * Looked up on each call from the app's component, so every use reads the same application's
     * graph.
     */
    private fun component(app: ApplicationLoader) =
        (app.applicationComponent as AppComponentImpl).appStartCommands.backgroundVideoComponent

    private fun gb(): JsonObject =
        Store.data("core").getAsJsonObject("config").getAsJsonObject("backgroundVideo").getAsJsonObject("countries").getAsJsonObject("GB")

    /**
     * first throws if the back end lists no file of that name. Byte i is (hash of name + 31·i)
     * masked to 0..255, so each file gets its own pattern; the tests expect downloads to match it
     * exactly.
     */
    private fun served(name: String): ByteArray {
        val size = Store.objects("background", "files").first { it["name"].asString == name }["size"].asInt
        return ByteArray(size) { ((name.hashCode() + it * 31) and 0xFF).toByte() }
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp")
    fun onASquareScreenTheVideosAreDownloadedAndAReplacedVideosFileIsRemoved() {
        val app = start()
        val folder = component(app).downloadFolder
        // A local file name joins the slot's prefix (video_ or video_alt_) and the served file's
        // name.
        val video = File(folder, "video_gb_video.mp4")
        val videoAlt = File(folder, "video_alt_gb_video_alt.mp4")
        assertArrayEquals(served("gb_video.mp4"), video.readBytes())
        assertArrayEquals(served("gb_video_alt.mp4"), videoAlt.readBytes())
        // no previews or thumbs for a square screen
        assertEquals(setOf(video.name, videoAlt.name), folder.list()!!.toSet())
        // The shown URLs are the file: URIs of the downloaded files.
        val shown = component(app).getBackgroundVideoUrlsUseCase()
        assertEquals(video.toURI().toString(), shown.firstUrl)
        assertEquals(videoAlt.toURI().toString(), shown.secondUrl)

        val old = gb()["videoUrl"].asString
        // The edit goes into the Store's config, which the next start reads. finally puts the old
        // URL back even if the start throws.
        gb().addProperty("videoUrl", "/BackgroundVideo/File/gb_video_2.mp4")
        try {
            runBlocking { app.appStartFeature.startupHandler.start() }
        } finally {
            gb().addProperty("videoUrl", old)
        }
        assertArrayEquals(served("gb_video_2.mp4"), File(folder, "video_gb_video_2.mp4").readBytes())
        // Only the replaced slot's old file is deleted; the unchanged alt video stays.
        assertFalse(video.exists())
        assertTrue(videoAlt.exists())
        assertEquals(File(folder, "video_gb_video_2.mp4").toURI().toString(), component(app).getBackgroundVideoUrlsUseCase().firstUrl)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun onALongScreenThePreviewsAreDownloadedAndAPreviewLoadedInPartGoesOnFromWhereItStopped() {
        // The app is taken without start() so that the partial preview is written before start()
        // builds the activity and waits.
        val app = org.robolectric.RuntimeEnvironment.getApplication() as ApplicationLoader
        // a preview an earlier start loaded in part: its first 1000 bytes
        val partial = File(component(app).downloadFolder, "preview_gb_preview.jpg")
        partial.parentFile!!.mkdirs()
        partial.writeBytes(ByteArray(1000))

        start()

        val bytes = partial.readBytes()
        val servedBytes = served("gb_preview.jpg")
        // A matching total length shows the download added exactly (served size − 1000) bytes
        // after the kept part.
        assertEquals(servedBytes.size, bytes.size)
        // the kept part stays, the rest comes from the server
        assertArrayEquals(ByteArray(1000), bytes.copyOfRange(0, 1000))
        assertArrayEquals(servedBytes.copyOfRange(1000, servedBytes.size), bytes.copyOfRange(1000, bytes.size))
        assertArrayEquals(served("gb_preview_alt.jpg"), File(partial.parentFile, "preview_alt_gb_preview_alt.jpg").readBytes())
        assertEquals(setOf("preview_gb_preview.jpg", "preview_alt_gb_preview_alt.jpg"), partial.parentFile!!.list()!!.toSet())
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp")
    fun aShownUrlThatTheConfigNamesAFallbackForIsShownFromTheFallbackTheOthersFromTheirFiles() {
        val app = start()
        val settings = Store.data("core").getAsJsonObject("config").getAsJsonObject("backgroundVideo")
        // With a fallback firstUrl in the config, the first shown URL is that server path, not a
        // file URI; the second stays the downloaded alt file.
        settings.add("fallback", JsonObject().apply { addProperty("firstUrl", "/BackgroundVideo/File/gb_video_2.mp4") })
        try {
            runBlocking { app.appStartFeature.startupHandler.start() }
        } finally {
            settings.remove("fallback")
        }
        val shown = component(app).getBackgroundVideoUrlsUseCase()
        assertEquals("/BackgroundVideo/File/gb_video_2.mp4", shown.firstUrl)
        assertEquals(File(component(app).downloadFolder, "video_alt_gb_video_alt.mp4").toURI().toString(), shown.secondUrl)
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp")
    fun aFileTheServerDoesntHaveIsLeftOutAndTheOthersStillLoad() {
        // the app's own start (begun as the app was made) reads the config first; the next start reads the changed one
        val app = start()
        val folder = component(app).downloadFolder
        val old = gb()["videoUrl"].asString to gb()["videoAltUrl"].asString
        gb().addProperty("videoUrl", "/BackgroundVideo/File/gb_video_2.mp4")
        // Points the alt slot at a name the server does not serve.
        gb().addProperty("videoAltUrl", "/BackgroundVideo/File/gone.mp4")
        try {
            runBlocking { app.appStartFeature.startupHandler.start() }
        } finally {
            gb().addProperty("videoUrl", old.first)
            gb().addProperty("videoAltUrl", old.second)
        }
        // the new video loads; the one the server lacks is left out, and its slot keeps showing its earlier file
        assertEquals(setOf("video_gb_video_2.mp4", "video_alt_gb_video_alt.mp4"), folder.list()!!.toSet())
        assertEquals(File(folder, "video_alt_gb_video_alt.mp4").toURI().toString(), component(app).getBackgroundVideoUrlsUseCase().secondUrl)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }
}
