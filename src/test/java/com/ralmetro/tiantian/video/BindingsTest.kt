/*
 * Finds every generated ViewBinding class in the compiled output of both packages and inflates
 * each one through its static inflate method. Failures are collected, so a single run reports all
 * of them.
 */
package com.ralmetro.tiantian.video

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Every binding class in the build inflates its layout and finds each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // Reads class files from target/classes, so the test depends on that build directory. A
        // missing directory throws at list()!!.
        val bindings = listOf("com/ralmetro/tiantian/video/databinding", "com/example/base/databinding").flatMap { dir ->
            File("target/classes/$dir").list()!!.filter { it.endsWith("Binding.class") }.map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        val failures = bindings.mapNotNull { name ->
            runCatching { Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding }
                .exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
        // An empty or wrong listing would leave failures empty and let the test pass, so this
        // lower bound guards against that.
        assertTrue(bindings.size > 100)
    }
}
