/*
 * One conversion from a text to a text.
 */
package unnamed;

public interface TextCodec {
    String convert(String text);
}
