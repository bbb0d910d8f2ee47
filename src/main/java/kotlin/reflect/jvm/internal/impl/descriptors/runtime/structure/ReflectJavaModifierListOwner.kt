/*
 * Turns a JVM reflection modifier bitmask into the visibility and abstract, static and final flags
 * that the Java structure model expects. Every property is computed on each read from the single
 * modifiers value the implementer supplies.
 */
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure

import java.lang.reflect.Modifier
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.load.java.JavaVisibilities
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner

interface ReflectJavaModifierListOwner : JavaModifierListOwner {
    val modifiers: Int
    /**
     * Checks run public, then private, then protected. If none of these bits is set, the member is
     * package-private.
     */
    override val visibility: Visibility
        get() = if (Modifier.isPublic(modifiers)) Visibilities.PUBLIC
        else if (Modifier.isPrivate(modifiers)) Visibilities.PRIVATE
        else if (Modifier.isProtected(modifiers))
            /**
             * For example, PROTECTED or STATIC gives PROTECTED_STATIC_VISIBILITY, while PROTECTED
             * alone gives PROTECTED_AND_PACKAGE.
             */
            if (Modifier.isStatic(modifiers)) JavaVisibilities.PROTECTED_STATIC_VISIBILITY
            else JavaVisibilities.PROTECTED_AND_PACKAGE
        else JavaVisibilities.PACKAGE_VISIBILITY
    override val isAbstract: Boolean
        get() = Modifier.isAbstract(modifiers)
    override val isStatic: Boolean
        get() = Modifier.isStatic(modifiers)
    override val isFinal: Boolean
        get() = Modifier.isFinal(modifiers)
}
