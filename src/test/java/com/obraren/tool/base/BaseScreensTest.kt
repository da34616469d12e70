/*
 * Checks that the base activity and base fragment put the view binding their subclass inflates at
 * the root of their UI. UnLockFinishActivity and PDFFragment serve as the concrete subclasses.
 */
package com.obraren.tool.base

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.databinding.DialogUnlockFinishBinding
import com.member.actvity.UnLockFinishActivity
import com.obraren.fragment.PDFFragment
import com.obraren.module_launch.databinding.FragmentPdfBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @Test
    fun activityShowsTheBindingItsSubclassInflates() {
        // ARouter is initialised before the activity is created.
        ARouter.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(UnLockFinishActivity::class.java)
        // The theme is set on the activity before setup, so an AppCompat theme is in place when
        // the binding inflates.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        assertTrue(activity.binding is DialogUnlockFinishBinding)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The binding root is the first child of the content frame, which shows the base class
        // hands it to setContentView.
        assertSame(activity.binding.root, content.getChildAt(0))
    }

    @Test
    fun fragmentShowsTheBindingItsFactoryInflates() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PDFFragment()
        // commitNow adds the fragment synchronously, and the idle that follows runs any work it
        // posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(fragment.binding is FragmentPdfBinding)
        // The fragment's view is the binding root itself.
        assertSame(fragment.binding.root, fragment.view)
    }
}
