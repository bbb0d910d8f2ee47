/*
 * Both decode and huren return their argument itself, so any key a test builds with them equals
 * the string it passed in.
 */
package unnamed;

/**
 * Stand-in for the project's string decoder: the project hides its own strings, and this copy
 * holds none of them. It decodes nothing and hands back exactly what it is given.
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }

    public static String huren(String text) {
        return text;
    }
}
