package co.belvirex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app in Robolectric the way a device would: the launcher activity of the manifest (or
 * the deep link in `launch.uri`), with the stand-in servers started by surefire's listeners, then
 * takes the steps in `launch.steps`, separated by `;`:
 * `wait:MS`, `click:ID_NAME` (or a content description, or a shown text), `scroll:ID_NAME`, `type:ID_NAME=TEXT`, `back`,
 * `png:FILE`, `tree`. A click is a finger's tap at the centre of the view; a scroll moves a list or scroll view on by
 * three fifths of its shown height, or turns a number wheel on by one value. `click`, `scroll`, `type` and `tree` see
 * every shown window of the app (dialogs, sheets, popups), the topmost first; `tree` adds a toast shown since the last.
 * An activity that the app starts is followed as on a device (see the README).
 * Run: `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch.steps=...`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppLauncher {

    private val application = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val activity get() = controllers.last().get()
    private var toasts = 0

    @Test
    fun launch() {
        shadowOf(application).grantPermissions(
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"
        )
        val uri = System.getProperty("launch.uri")
        val intent = if (uri.isNullOrBlank()) {
            application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(application.packageName)
        }
        start(intent)
        val steps = System.getProperty("launch.steps").orEmpty().ifBlank { "wait:5000;png:target/screen.png;tree" }
        for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val name = step.substringBefore(':')
            val argument = step.substringAfter(':', "")
            println("step: $step")
            when (name) {
                "wait" -> waitFor(argument.toLong())
                "click" -> tapAtCentre(find(argument))
                "scroll" -> find(argument).let { view ->
                    // A number wheel turns as a flick turns it: by one value's height of its three.
                    (view as? NumberPicker ?: view.parent as? NumberPicker)?.let { it.scrollBy(0, -it.height / 3) }
                        ?: view.scrollBy(0, Rect().also(view::getGlobalVisibleRect).height() * 3 / 5)
                }
                // The text field with that id, or the first one inside it (an InputFieldView).
                "type" -> (all(find(argument.substringBefore('='))).first { it is EditText } as EditText).setText(argument.substringAfter('='))
                "back" -> activity.onBackPressed()
                "png" -> png(File(argument))
                "tree" -> {
                    windows().forEach { println("window: ${(it.layoutParams as? WindowManager.LayoutParams)?.title}"); print(it, "  ") }
                    if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
                    toasts = ShadowToast.shownToastCount()
                }
                else -> throw IllegalArgumentException("unknown step $step")
            }
            waitFor(300)
        }
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(application.packageManager)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val beneath = controllers.lastOrNull()?.pause()
        controllers.add(Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup())
        beneath?.stop()
    }

    /** Runs the main looper for ms of real time, following every activity the app starts. */
    private fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            // The looper's clock follows real time, so delayed work and the taps' debounce see it pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The latest started comes first: started together, the last one ends up on top.
            val started = generateSequence { shadowOf(application).nextStartedActivity }.toList()
            started.asReversed().forEach(::start)
            if (started.isEmpty()) Thread.sleep(20)
            if (activity.isFinishing && controllers.size > 1) {
                val finished = controllers.removeAt(controllers.size - 1).pause()
                // One beneath that finished meanwhile (the splash) ends too, and is not resumed.
                while (activity.isFinishing && controllers.size > 1) controllers.removeAt(controllers.size - 1).destroy()
                if (!activity.isFinishing) {
                    val beneath = controllers.last().restart()
                    // A screen started for a result hands it back before the one beneath resumes.
                    shadowOf(activity).nextStartedActivityForResult?.let {
                        shadowOf(activity).receiveResult(it.intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
                    }
                    beneath.resume()
                }
                finished.stop().destroy()
            }
            // A screen draws each shown window once a frame; scrolls and page changes go on from drawing.
            windows().forEach { window ->
                Picture().apply { window.draw(beginRecording(window.width, window.height)); endRecording() }
            }
        } while (System.currentTimeMillis() < end)
    }

    /** The shown windows over the current activity, its own included, the topmost first. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.let { views ->
        views.subList(views.indexOf(activity.window.decorView).coerceAtLeast(0), views.size).reversed().filter { it.isShown }
    }

    /**
     * A shown view by its id name, or else by its content description (the toolbar's "Menu"), or else
     * the text view showing exactly that text; waits up to 10 s for it to show, and then a
     * second more, as a person sees a view before tapping it (taps within a second are debounced).
     */
    private fun find(idName: String): View {
        findShown(idName)?.let { return it }
        repeat(50) { waitFor(200); findShown(idName)?.let { waitFor(1000); return it } }
        throw IllegalArgumentException("no shown view with id, description or text $idName")
    }

    private fun findShown(idName: String): View? =
        windows().flatMap { all(it) }.filter { it.isShown }.let { views ->
            views.firstOrNull { it.id != View.NO_ID && entryName(it) == idName }
                ?: views.firstOrNull { it.contentDescription?.toString() == idName }
                ?: views.firstOrNull { (it as? TextView)?.text?.toString() == idName }
        }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun entryName(view: View) = if (view.id == View.NO_ID) null else try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        null
    }

    private fun png(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} ${entryName(view) ?: ""}$text")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
