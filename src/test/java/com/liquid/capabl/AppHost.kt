package com.liquid.capabl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.liquid.capabl.server.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start runner: Robolectric stands in for the device. It starts the backend stand-in,
 * creates the manifest's Application, launches the launcher activity and lets the app run,
 * printing each activity that comes to the front with the texts it shows and saving a PNG of
 * each screen under target/screens. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppHost {

    /**
     * Loaded by reflection in run(); if the class cannot be loaded, the run stops before the
     * backend starts.
     */
    private val launcher = "com.quavafen.scan.module.launch.LaunchActivity"
    /**
     * Run length in seconds from the host.seconds system property, 30 when unset; a non-numeric
     * value throws NumberFormatException when the class is constructed.
     */
    private val seconds = (System.getProperty("host.seconds") ?: "30").toInt()
    /**
     * Screenshot count, incremented before it is used, so the first screen is saved as
     * 1-<Activity>.png.
     */
    private var shots = 0
    /**
     * Package prefixes used to pick the first stack frame that belongs to the app when a crash is
     * reported.
     */
    private val appPackages = listOf("com.quavafen", "com.obraren", "com.image", "com.member", "com.web", "com.tools", "unnamed")

    @Test
    fun run() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        println("[host] application: ${app.javaClass.name}")
        val launcherClass = runCatching { Class.forName(launcher) }.getOrNull()
        // Both checks are needed: the launcher class may be absent, and a plain
        // android.app.Application means the manifest's own Application class was not picked up.
        if (launcherClass == null || app.javaClass == android.app.Application::class.java) {
            println("[host] ScanApplication and LaunchActivity are not in the build yet (app-start issue)")
            return
        }
        // Started only after the checks, so the early return never leaves a server running; the
        // finally block stops it.
        val server = BackendServer.start()
        println("[host] backend stand-in at ${System.getProperty("backend.url")}")
        try {
            // Seeding before the launcher is built lets ARouter resolve routes during the first
            // onCreate.
            RouterCache.seed(app)
            @Suppress("UNCHECKED_CAST")
            var front: ActivityController<Activity>? = Robolectric.buildActivity(
                launcherClass as Class<Activity>, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            ).setup()
            // setup() runs create, start, resume and visible, so the activity is fully on screen
            // before its texts are read.
            show(front!!.get())
            // The deadline is real time; each pass sleeps 50 ms, so the default 30 s allows at
            // most about 600 passes.
            val end = System.currentTimeMillis() + seconds * 1000L
            // Reset whenever a new activity comes to the front; five real seconds without one
            // counts as a page waiting for the user.
            var quietSince = System.currentTimeMillis()
            // Limits the simulated user to one back press for the whole run.
            var pressedBack = false
            while (System.currentTimeMillis() < end) {
                runLooper()
                // front is null once a finished activity has been destroyed, and then there is
                // nothing to close.
                if (!pressedBack && front != null && System.currentTimeMillis() - quietSince > 5000) {
                    // the user leaves a page that waits for them, once (Robolectric's back press on a
                    // task's root finishes it without the activity's own finish)
                    println("[host] user closes ${front.get().javaClass.simpleName}")
                    front.get().finish()
                    pressedBack = true
                }
                // Each read removes the intent from Robolectric's record of started activities, so
                // each start is handled once, one per pass.
                val next = shadowOf(app).nextStartedActivity
                // A permission request reaches the shadow as an intent with this action, so it is
                // answered rather than built as an activity.
                if (next != null && next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                    // the system's permission dialog: the user taps "Deny"
                    val activity = front!!.get()
                    // Robolectric records the last requestPermissions call, so the answer carries
                    // the same request code and permission array.
                    val request = shadowOf(activity).lastRequestedPermission
                    println("[host] permission dialog for ${request.requestedPermissions.toList()}: denied")
                    // Every requested permission gets PERMISSION_DENIED; for example, two
                    // requested permissions give an array of two denials.
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
                } else if (next != null) {
                    // An intent without a component, or one naming a class that is not on the
                    // classpath, yields null.
                    val cls = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
                    if (cls == null) {
                        println("[host] started intent has no activity in the build: $next")
                        // Goes straight to the next pass; the front activity stays as it was.
                        continue
                    }
                    @Suppress("UNCHECKED_CAST")
                    front = Robolectric.buildActivity(cls as Class<Activity>, next).setup()
                    show(front.get())
                    // Restarts the quiet timer, so the new page gets its own five seconds before
                    // the simulated back press.
                    quietSince = System.currentTimeMillis()
                } else if (front?.get()?.isFinishing == true) {
                    // Reached only on a pass with no new start and a front activity that has
                    // called finish, such as after the simulated back press.
                    println("[host] ${front.get().javaClass.simpleName} finished")
                    // Drives the remaining lifecycle so onPause, onStop and onDestroy run as they
                    // would on a device.
                    front.pause().stop().destroy()
                    front = null
                }
            }
        } catch (crash: Throwable) {
            // on a device the app would close here
            val cause = generateSequence(crash) { it.cause }.last()
            // null when the whole trace is library or framework code.
            val where = cause.stackTrace.firstOrNull { f -> appPackages.any { f.className.startsWith(it) } }
            println("[host] the app crashed: $cause at $where")
        } finally {
            server.stop()
        }
    }

    private fun runLooper() {
        // In PAUSED mode looper time moves only when idled: this runs the tasks due within the
        // next 200 ms, and the real 50 ms sleep lets background threads post their results.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        Thread.sleep(50)
    }

    private fun show(activity: Activity) {
        // Five passes move looper time by one second, so layout and the first posted work are done
        // before the texts are read.
        repeat(5) { runLooper() }
        println("[host] front: ${activity.javaClass.name}")
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("[host]   texts: ${texts.joinToString(" | ")}")
        save(activity)
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // An INVISIBLE or GONE group hides its whole subtree, so none of its texts are collected.
        if (view.visibility != View.VISIBLE) return
        // Buttons and edit texts are TextView subclasses, so their labels are collected too; text
        // that is only whitespace is skipped.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        // A zero size means no layout has happened yet, and Bitmap.createBitmap rejects a zero
        // dimension, so nothing is saved.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The completion callback goes to a main-looper handler, so the looper is idled next to
        // let the copy finish before the bitmap is written.
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        // Relative to the working directory; for example, the third screen, a MainActivity,
        // becomes target/screens/3-MainActivity.png.
        val file = File("target/screens/${++shots}-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[host]   screen: ${file.path}")
    }
}
