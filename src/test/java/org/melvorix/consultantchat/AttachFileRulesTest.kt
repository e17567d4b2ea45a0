/*
 * Asks the chat's attach-file check from the app's user graph about four files in the cache dir: a
 * small photo, a document one byte over the limit, an archive and a file never written. Each check
 * returns a result value, which is compared with the one expected.
 */
package org.melvorix.consultantchat

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.consultantchat.domain.models.CheckAttachFileResult
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AttachFileRulesTest {
    @Test
    fun aFileIsCheckedAgainstTheChatsRulesForItsType() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val check = (app.applicationComponent as AppComponentImpl).userComponent.checkAttachFileSettingsScenario

        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(1024)) }
        assertEquals(CheckAttachFileResult.Valid, check(photo))

        val large = File(app.cacheDir, "scan.pdf").apply { writeBytes(ByteArray(10 * 1024 * 1024 + 1)) }
        // The limit is exactly 10 MiB, 10485760 bytes; one byte more is refused, and the result
        // carries the limit.
        assertEquals(CheckAttachFileResult.FileTooLarge(10L * 1024 * 1024), check(large))

        val archive = File(app.cacheDir, "logs.zip").apply { writeBytes(ByteArray(10)) }
        // The archive exists, yet it gets the same FileNotFound result as the missing file below.
        assertEquals(CheckAttachFileResult.FileNotFound(archive), check(archive))
        val missing = File(app.cacheDir, "gone.png")
        assertEquals(CheckAttachFileResult.FileNotFound(missing), check(missing))
    }
}
