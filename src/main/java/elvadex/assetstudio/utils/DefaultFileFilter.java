/*
 * A file filter that accepts every file it is given.
 */
package elvadex.assetstudio.utils;

import java.io.File;
import java.io.FileFilter;

public class DefaultFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return true;
    }
}
