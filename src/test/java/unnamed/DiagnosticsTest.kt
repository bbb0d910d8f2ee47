/*
 * Runs every public method of three diagnostic classes by reflection, checking that Date results
 * are not older than the call and that each thrown failure is a RuntimeException wrapping a plain
 * Exception.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Date

class DiagnosticsTest {

    @Test
    fun printClockAndDateMethodsRunAndThrowMethodsWrapAnException() {
        for (type in listOf(Diagnostics::class.java, DiagnosticHelpers::class.java, DummyWorkload::class.java)) {
            val instance = type.getDeclaredConstructor().newInstance()
            var thrown = 0
            for (method in type.declaredMethods.filter { Modifier.isPublic(it.modifiers) }) {
                // One-parameter methods are treated as main-style and get an empty String array;
                // any other single parameter type makes invoke throw and fails the test.
                val args = if (method.parameterCount == 1) arrayOf<Any>(arrayOf<String>()) else arrayOf()
                val before = System.currentTimeMillis()
                try {
                    val result = method.invoke(instance, *args)
                    if (result is Date) assertTrue(method.name, result.time >= before)
                } catch (e: InvocationTargetException) {
                    assertEquals(method.name, RuntimeException::class.java, e.cause!!.javaClass)
                    assertEquals(method.name, Exception::class.java, e.cause!!.cause!!.javaClass)
                    thrown++
                }
            }
            assertTrue(type.name, thrown > 0)
        }
    }
}
