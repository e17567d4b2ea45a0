package org.welvavan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The README's start command: the back end's stand-in starts on this machine, Robolectric starts
 * ApplicationLoader as the application and launches ApplicationActivity, then the first screen's view tree is printed and drawn to
 * target/first-screen.png (a screen tall enough to show the main page's sections).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class StartProgram {
    @Test
    fun start() {
        ShadowLog.stream = System.out
        println("Back end's stand-in: ${BackendServer.start()}")
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val root = activity.window.decorView
        // the sections load from the back end's stand-in: wait until the tree stays the same for a second (at most 20 s)
        var tree = ""
        var still = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (still < 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            val now = buildString { tree(root, "  ") { appendLine(it) } }
            if (now == tree) still++ else { tree = now; still = 0 }
        }
        println("First screen of ${activity.javaClass.name}:")
        print(tree)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/first-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun tree(view: View, indent: String, line: (String) -> Unit) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        line("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} ${view.width}x${view.height}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), "$indent  ", line)
    }
}
