/*
 * Finds every generated view-binding class in the compiled classes folder and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) with the app theme set. It collects the names of
 * those whose inflate throws, and it runs under a plain Application so no app start code is
 * involved.
 */
package com.liquid.capabl

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /** Every view-binding class in the build inflates its layout and finds all its views. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        // Layouts that use theme attributes need AppTheme set before they are inflated.
        context.setTheme(R.style.AppTheme)
        // Relative to the working directory, so the test must run from the module root.
        val root = File("target/classes")
        val names = root.walk().filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace('/', '.') }.toList()
        // Keeps an empty or wrong folder from passing with nothing checked.
        assertTrue(names.size > 20)
        val failed = names.filter { name ->
            val inflate = Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Inflated unattached into a throwaway FrameLayout; reflection wraps failures in
            // InvocationTargetException, so the cause is printed when there is one.
            runCatching { inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) as ViewBinding }
                .onFailure { println("$name: ${it.cause ?: it}") }.isFailure
        }
        // Compared with an empty list, so a failure message names every binding that did not
        // inflate.
        assertEquals(emptyList<String>(), failed)
    }
}
