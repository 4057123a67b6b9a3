/*
 * Runs the app under Robolectric with native graphics and draws its last screen to
 * target/screen.png. The backend server is started before the launcher activity is built, so the
 * activity's first requests find it, and it is stopped only after the bitmap is written. Each loop
 * round sleeps in real time, advances the main looper, may click G in a showing dialog, and swaps
 * in any newly started activity as the one to draw.
 */
package com.evlero.mcth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command (not part of the test suite: its name matches no Surefire pattern).
 * Starts the app as Android would: the Application from the manifest, then the launcher activity
 * from its launcher intent; lets the main looper run (following each activity the app starts), and
 * writes what the screen shows, a dialog in front included, as a PNG.
 * -Dstart.seconds=N: how long the app runs (default 3); -Dstart.agree=true: the user taps the
 * privacy dialog's "agree" when it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the backend's stand-in (stubs/backend), on the port of res/values api_base_url
        BackendServer.start(app)
        // When the package manager offers no launch intent, an implicit MAIN/LAUNCHER intent
        // limited to this package is used instead; activityOf resolves either form to a class.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var shown: Activity = Robolectric.buildActivity(activityOf(launcher), launcher).setup().get()
        val agree = System.getProperty("start.agree", "false").toBoolean()
        // the background threads (network) run in real time, the main looper in steps of 100 ms
        repeat(System.getProperty("start.seconds", "3").toInt() * 10) {
            // With the default of 3 seconds the loop runs 30 rounds: about 0.6 s of real sleep for
            // the network threads and 3 s of looper time.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The check runs every round, so a dialog that shows up late is still answered, and
            // one that was already dismissed is skipped.
            if (agree) ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.G)?.performClick()
            // nextStartedActivity takes the intent off the queue, so each started activity is
            // built once, and the last one built is the one drawn.
            shadowOf(app).nextStartedActivity?.let { next ->
                shown = Robolectric.buildActivity(activityOf(next), next).setup().get()
            }
        }
        val view = shown.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero width or height when the decor
        // view was never laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // A showing dialog is drawn over the activity, centred by half the size difference; for
        // example, a 1080x1920 view and a 900x600 dialog shift the canvas by 90 and 660.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val out = File("target/screen.png").absoluteFile
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $out (${shown.javaClass.name})")
        BackendServer.stop()
    }

    /**
     * Resolves the intent through the package manager and loads the named class; asSubclass throws
     * ClassCastException if that class is not an Activity.
     */
    private fun activityOf(intent: Intent) =
        Class.forName(intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager).className)
            .asSubclass(Activity::class.java)
}
