/*
 * Launches ExampleActivity under Robolectric with native graphics on a tall 400dp screen, against
 * a StubServer on port 3000, keeping one that is already listening. For each screen, screen runs
 * the main looper until the visible texts meet a condition, then lets it run 3 more seconds. It
 * then draws the root view to a PNG and returns the texts, which the test asserts on. texts
 * collects the Text semantics of every Compose root in the view tree, depth first.
 */
package com.pelnelor.example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelnelor.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Runs ExampleActivity against the stand-in backend, saves a PNG of each screen and prints its text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp-hdpi")
class ExampleTest {
    companion object {
        private var server: StubServer? = null
        // A stand-in already listening (started by an earlier test class) is kept.
        @BeforeClass @JvmStatic fun startServer() { server = runCatching { StubServer.start(3000) }.getOrNull() }
        /**
         * This stops only a server this class started itself; server stays null when the start
         * failed.
         */
        @AfterClass @JvmStatic fun stopServer() { server?.stop() }
    }

    @Test
    fun showsTheCatalogAndARecipeDetail() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val categories = listOf("Petits prix", "Végétarien", "Les classiques", "Desserts gourmands")
        val catalog = screen(activity, "catalog") { it.containsAll(categories) }
        // The texts serve as the assertion message, so a failure prints what was on screen.
        assertTrue(catalog.toString(), catalog.containsAll(categories))

        activity.showRecipe("1")
        val detail = screen(activity, "recipe-detail") { "Spaghetti à la tomate" in it && "Pâtes" in it }
        assertTrue(detail.toString(), "Spaghetti à la tomate" in detail)
    }

    /** Runs the main looper until [ready] (or 30 s, and 3 s more for images), then saves a PNG and prints the texts. */
    private fun screen(activity: ExampleActivity, name: String, ready: (List<String>) -> Boolean): List<String> {
        val root = activity.findViewById<View>(android.R.id.content)!!
        val end = System.currentTimeMillis() + 30_000
        // Long.MAX_VALUE means not ready yet. Once ready, the loop ends 3 s later or at the 30 s
        // limit, whichever comes first, and it never fails on timeout; the caller's assertion
        // does.
        var settle = Long.MAX_VALUE
        while (System.currentTimeMillis() < minOf(end, settle)) {
            shadowOf(Looper.getMainLooper()).idle()
            if (settle == Long.MAX_VALUE && ready(texts(root))) settle = System.currentTimeMillis() + 3_000
            Thread.sleep(20)
        }
        // The bitmap is pre-filled with white so unpainted areas are not transparent in the PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        root.draw(Canvas(bitmap))
        // The folder comes from the sdk.captureDir system property, or target/screenshots when it
        // is unset, and is created if missing.
        val png = File(File(System.getProperty("sdk.captureDir", "target/screenshots")).apply { mkdirs() }, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root).also { println("== $name ($png) ==\n" + it.joinToString("\n")) }
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // Text holds a list of annotated strings, and each one is added as a separate entry.
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        fun visit(v: View) {
            // The unmerged tree is used, so texts inside merged nodes such as buttons are still
            // listed one by one.
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            // Recursion continues into children even below a Compose root, so nested Compose views
            // are read as well.
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(view)
        return out
    }
}
