/*
 * Declares one field for each Java visibility and static or final mix, plus an abstract and a
 * final method, for the reflection test to read.
 */
package unnamed;

/** A Java class for Kotlin reflection to read. */
public abstract class ReflectedSample {
    public static final String PUBLIC_STATIC_FINAL = "";
    private int privateField;
    protected static int protectedStaticField;
    protected int protectedField;
    int packageField;

    public abstract void abstractMethod();

    public final void finalMethod() {
    }
}
