package com.melvaria.android

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Inflates every view binding of the app found on the class path, with the app's theme, shows its
 * root in an activity and lays it out, and lists each binding that throws (a missing view, a view
 * of another type, a missing resource).
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, com.melvaria.common.R.style.Theme_MelvaRia)
        val inflater = LayoutInflater.from(context)
        val names = System.getProperty("java.class.path").split(File.pathSeparator).map(::File).filter { it.isDirectory }
            .flatMap { root ->
                root.walk().filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
                    .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            }
            .filter { it.startsWith("com.melvaria.") }.distinct().sorted()
        val failures = names.mapNotNull { name ->
            try {
                val binding = Class.forName(name)
                // A binding of a <merge> layout has only inflate(inflater, parent): it needs a parent.
                val bound = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, null as ViewGroup?, false)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                activity.setContentView((bound as ViewBinding).root)
                shadowOf(Looper.getMainLooper()).idle()
                null
            } catch (e: Throwable) {
                "$name: ${if (e is InvocationTargetException) e.cause else e}"
            }
        }
        assertTrue("no binding classes found", names.isNotEmpty())
        assertTrue("${failures.size} of ${names.size} bindings fail to inflate:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
