/*
 * Checks that Kotlin reflection, and the ReflectJavaClass structure it builds for Java classes,
 * read the visibility, static, final and abstract modifiers of ReflectedSample correctly, with
 * ReflectJavaModifierListOwner loaded from this project's build output.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.KVisibility
import kotlin.reflect.full.staticProperties
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaModifierListOwner
import kotlin.reflect.jvm.internal.impl.load.java.JavaVisibilities

class ReflectJavaModifierListOwnerTest {

    @Test
    fun kotlinReflectionReadsJavaModifiersThroughTheProjectClass() {
        val owner = ReflectJavaModifierListOwner::class.java
        // The code source must be the project's target/classes directory, so the reflection below
        // runs through the class built here.
        assertTrue(owner.protectionDomain.codeSource.location.path.endsWith("/target/classes/"))

        val members = ReflectedSample::class.members.associateBy { it.name }
        assertEquals(KVisibility.PRIVATE, members.getValue("privateField").visibility)
        // Static Java fields are looked up through staticProperties.
        assertEquals(KVisibility.PUBLIC, ReflectedSample::class.staticProperties.first { it.name == "PUBLIC_STATIC_FINAL" }.visibility)
        assertTrue(members.getValue("abstractMethod").isAbstract)
        assertTrue(members.getValue("finalMethod").isFinal)

        val structure = ReflectJavaClass(ReflectedSample::class.java)
        val fields = structure.fields.associateBy { it.name.asString() }
        val visibilities = fields.mapValues { it.value.visibility }
        // Java's protected and package-private visibilities have no Kotlin counterpart, so the
        // descriptor layer uses its own Java visibilities: protected static, protected-and-package
        // for instance members, and package.
        assertEquals(mapOf(
            "PUBLIC_STATIC_FINAL" to Visibilities.PUBLIC,
            "privateField" to Visibilities.PRIVATE,
            "protectedStaticField" to JavaVisibilities.PROTECTED_STATIC_VISIBILITY,
            "protectedField" to JavaVisibilities.PROTECTED_AND_PACKAGE,
            "packageField" to JavaVisibilities.PACKAGE_VISIBILITY), visibilities)
        assertTrue(fields.getValue("PUBLIC_STATIC_FINAL").isStatic && fields.getValue("PUBLIC_STATIC_FINAL").isFinal)
        assertFalse(fields.getValue("protectedField").isStatic || fields.getValue("protectedField").isFinal)
        assertTrue(structure.isAbstract)
    }
}
