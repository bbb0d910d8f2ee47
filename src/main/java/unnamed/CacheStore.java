/*
 * Maps ids to file names inside one folder, which the constructor creates if it is absent.
 */
package unnamed;

import java.io.File;

public class CacheStore {
    private final File folder;

    public CacheStore(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    public File fileFor(String id) {
        return new File(folder, id);
    }

    public File findFile(String id) {
        File file = fileFor(id);
        // Returns null when nothing exists at that name, or when the entry is a directory.
        return file.isFile() ? file : null;
    }

    public void delete(File file) {
        file.delete();
    }
}
