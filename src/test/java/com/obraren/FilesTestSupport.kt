/*
 * Helpers for the file-list and home tests. installRoutes brings the app to the state its start
 * would leave. write puts dated files in the app's external pictures and documents folders, and
 * launch and host put activities and fragments on screen with an AppCompat theme. row, text,
 * lastToast, nextStarted and carries read back what the screens show or start. Everything uses the
 * Application that Robolectric made for the current test, and the helpers idle the paused main
 * looper so posted work is done before a result is read.
 */
package com.obraren

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.liquid.capabl.RouterCache
import com.tools.base.utils.ContextHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the Home/Tools/Files tests share: the app's routes, files on disk, hosts and list taps. */
object FilesTestSupport {

    /**
     * A getter, so each test gets its own Application rather than the first one.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The app as its start leaves it: utilcode and the context holder know it, ARouter knows the
     * build's routes. ARouter keeps the Application of its first init, so this test's one is put in.
     */
    fun installRoutes() {
        Utils.init(app)
        ContextHolder.getInstance().init(app)
        ARouter.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Seeded after ARouter.init, so RouterCache also reruns ARouter's after-init step.
        RouterCache.seed(app)
    }

    /**
     * getExternalFilesDir can return null; !! turns that into an immediate failure.
     */
    fun pictures(): File = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    fun documents(): File = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!

    /**
     * Each file's content is its own name; modified dates the file, for example to place it in a
     * given month's group.
     */
    fun write(dir: File, name: String, modified: Long = System.currentTimeMillis()): File =
        File(dir, name).apply { writeText(name); setLastModified(modified) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <A : AppCompatActivity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        // The theme is set before setup, so it is in place when onCreate inflates AppCompat views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get().also { idle() }
    }

    fun <F : Fragment> host(fragment: F): F {
        val host = launch(AppCompatActivity::class.java)
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Lays the list out on a phone-sized window and returns the row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        // Width exactly 1080 px and height up to 20000 px, so every row of a normal test list gets
        // laid out and has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // !! fails when the position has no holder, such as a position past the list's data.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(view: View, id: Int): String = view.findViewById<android.widget.TextView>(id)!!.text.toString()

    /** utilcode's ToastUtils shows its text in a view of its own. */
    @Suppress("DEPRECATION")
    fun lastToast(): String? {
        idle()
        // null when no toast has been shown in this test.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        // When the shadow has no text, as with utilcode's custom view, the text is read from that
        // view's android.R.id.message.
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
            ?: toast.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Removes the intent from the record, so each start is returned once, and null when none is
     * left.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Whether one of the intent's extras is [value] (the camera's extra key is the scanner's own). */
    fun carries(intent: Intent, value: String): Boolean = intent.extras!!.keySet().any { intent.extras!!.get(it) == value }
}
