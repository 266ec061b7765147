package minebex.photoeditor.layout.collagemaker.photo.grid

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app the way a launcher would, for a person to look at (not a test; its name does
 * not match Surefire's default includes, so "mvn test" leaves it out):
 *
 *   mvn test -Dtest=AppLaunch [-Dlaunch.seconds=5] [-Dlaunch.clicks=button_next,...]
 *            [-Dlaunch.qualifiers=w360dp-h640dp-night-xhdpi] [-Dlaunch.providers=false]
 *
 * Creates the Application from the merged manifest, creates the manifest's content providers
 * as a device would (androidx.startup's InitializationProvider runs the libraries'
 * initializers; Robolectric itself starts none), resolves the MAIN/LAUNCHER activity, starts it,
 * runs the main looper for launch.seconds of simulated time, prints the view hierarchy and
 * writes target/launch/screen-N.png after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch {
    private val outDir = File("target/launch").apply { mkdirs() }
    private var shot = 0

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("== application ${app.javaClass.name} (package ${app.packageName})")
        if (System.getProperty("launch.providers", "true").toBoolean()) startProviders(app)
        // The AI avatar service's stand-in, which the avatar screens reach through avatar.base.url.
        val avatarService = avatarservice.AvatarServer.start(0)
        System.setProperty("avatar.base.url", avatarService.baseUrl())
        // The AI tools' services (cartoon, colour pop, enhancer): their stand-in on a free port,
        // where the app's setting aiToolsHost then points.
        val aiTools = aitools.AiToolsServer.start(0)
        app.getSharedPreferences("photo_editor_app", 0).edit().putString("aiToolsHost", "http://127.0.0.1:${aiTools.port()}/").commit()
        // The template CDN's stand-in, which the templates reach through templates.cdn.url.
        val templateCdn = templatecdn.TemplateCdnServer.start(0, java.io.File("../stubs/templatecdn"))
        System.setProperty("templates.cdn.url", "http://127.0.0.1:${templateCdn.port()}")
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"))
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no activity with MAIN/LAUNCHER in the manifest")
        println("== launching ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        val seconds = System.getProperty("launch.seconds", "3").toLong()
        settle(seconds)
        report(activity)
        for (name in System.getProperty("launch.clicks", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = activity.window.decorView.findViewById<View>(id) ?: error("no view with id $name on screen")
            println("== click @id/$name")
            view.performClick()
            settle(seconds)
            report(activity)
        }
        avatarService.stop()
        aiTools.stop()
        templateCdn.stop()
    }

    /** Runs the main looper for [seconds] of simulated time, in steps that leave background work
     *  (list diffing, file and database work) real time to post its results. */
    private fun settle(seconds: Long) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 100))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startProviders(app: android.app.Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (p in info.providers ?: emptyArray()) {
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(p.name) as Class<ContentProvider>
                Robolectric.buildContentProvider(cls).create(p)
                println("== provider ${p.name} (${p.authority}) started")
            } catch (e: Throwable) {
                println("== provider ${p.name} FAILED: $e")
            }
        }
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("== view hierarchy of ${activity.javaClass.simpleName} (${root.width}x${root.height} px)")
        dump(root, 1)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(outDir, "screen-${shot++}.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${png.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility == View.GONE) return
        val id = if (v.id != View.NO_ID) try { " @id/" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val r = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        println("  ".repeat(depth) + v.javaClass.name + id + text + " [${r.left},${r.top}-${r.right},${r.bottom}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
