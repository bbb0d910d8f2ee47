/*
 * Picks the server base and joins URL parts by plain concatenation.
 */
package unnamed;

public class NetUrlHelper {
    /** The SDK server's address: the system property "sdk.server", this machine unless set. */
    public static String getDefaultServer() {
        return System.getProperty("sdk.server", "http://127.0.0.1:8080/");
    }

    public static String buildUrl(String server, String service, String path) {
        // No slashes are added or trimmed: "a/" + "b" + "/c" gives "a/b/c".
        return server + service + path;
    }
}
