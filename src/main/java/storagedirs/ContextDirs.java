/*
 * Returns the context's no-backup files directory from a static helper.
 */
package storagedirs;

import android.content.Context;

import java.io.File;

public class ContextDirs {
    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
