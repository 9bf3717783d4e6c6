/*
 * Accepts only file names containing the crash memory log marker; the directory and context are
 * ignored.
 */
package app.account.ui;

import java.io.File;
import java.io.FilenameFilter;

public class CrashLogFilter implements FilenameFilter {
    public CrashLogFilter(AppContext2 appContext) {
    }

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String name) {
        return name.contains("pbx_crash_mem_log_ANDROID_");
    }
}
