package com.melvaria.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not part of the test run): the back-end stand-in on this machine
 * (the setting melvaria.backend points the app's hosts at it), the real Application from the
 * manifest, then the launcher activity and each activity it starts in turn, a PNG of each under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class StartApp {
    companion object {
        lateinit var backEnd: stubs.BackEnd

        // Before the Application starts: its start already fetches the settings and reports the install.
        @BeforeClass @JvmStatic fun startBackEnd() {
            backEnd = stubs.BackEnd.start(0)
            System.setProperty("melvaria.backend", backEnd.baseUrl())
        }
    }

    @Test
    fun start() {
        println("Back end: ${backEnd.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The device, as a phone has it: an ANDROID_ID (Robolectric leaves it unset).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var next: Intent? = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?.let { Intent(launch).setClassName(app, it.activityInfo.name) }
        val seen = HashSet<String>()
        while (next != null && seen.add(next.component!!.className)) {
            val name = next.component!!.className
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("$name: not in the build yet"); return
            }
            val activity = Robolectric.buildActivity(type, next).setup().get()
            // Some delays run on a real-time clock (a delay under launchWhenStarted), so the main
            // looper is idled for up to ten seconds of real time until the activity starts another.
            val deadline = System.currentTimeMillis() + 10_000
            next = null
            while (next == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
                Thread.sleep(100)
                next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            shot(activity)
        }
        println("Requests the back end served: ${backEnd.requests}")
    }

    private fun shot(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/${activity.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.name}: ${out.path}")
    }
}
