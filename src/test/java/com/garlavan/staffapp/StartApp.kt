package com.garlavan.staffapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start command, not a test (surefire does not run it): it does the host's part.
 * It starts the server in stubs/ on a free localhost port, points the app's base-URL setting at it,
 * and has Robolectric create StaffApplication from the manifest and launch the launcher activity;
 * then it prints the screen reached after the splash and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        show(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val next = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        // the host ends the shared-element transition from the splash
        screen.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        show(screen)
        val root = screen.window.decorView
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/${screen.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun show(activity: Activity) =
        println("${activity.javaClass.simpleName}: ${AppDriver.texts(activity.window.decorView).filter { it.isNotBlank() }}")

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer.start(0)
            System.setProperty("staffapp.api.baseUrl", server.baseUrl())
            System.setProperty("java.vm.name", "Dalvik")
            println("Server in stubs/ at ${server.baseUrl()}")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
