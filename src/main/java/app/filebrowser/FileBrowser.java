/*
 * Tracks a current directory and lists its entries into a shared results list. The constructor
 * calls setCurrentPath(null), so currentDir is normally set before listCurrentDirectory runs; that
 * method clears results and fills it through the static listDirectory. listDirectory applies the
 * optional filter and then keeps only entries that are readable, not hidden, and are files or
 * directories.
 */
package app.filebrowser;

import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.StringUtil;

public class FileBrowser {

	public ArrayList<String> pathSegments = new ArrayList<String>();

	public File currentDir = null;
	public List<File> results = new ArrayList<File>();
	public FilenameFilter filter = null;

	public FileBrowser() {
		setCurrentPath(null);
	}

	public static void listDirectory(String curPath, FilenameFilter filter,
			List<File> results) {
		if (StringUtil.m(curPath)) {
			return;
		}

		File dir = new File(curPath);
		if (!dir.exists() || !dir.canRead() || !dir.isDirectory()) {
			return;
		}

		File[] files = null;
		if (filter == null) {
			files = dir.listFiles();
		} else {
			files = dir.listFiles(filter);
		}

		if (results != null) {

			for (File file : files) {
				if (file.canRead() && !file.isHidden() && file.exists()
						&& (file.isFile() || file.isDirectory())) {
					results.add(file);
				}
			}
		}
	}

	/**
	 * A path is accepted only when it is a directory; otherwise the previous currentDir stays, and
	 * only a null currentDir falls back to external storage or "/".
	 */
	public final void setCurrentPath(String path) {
		if (!StringUtil.m(path)) {
			File dir = new File(path);
			if (dir.isDirectory()) {
				this.currentDir = dir;
			}
		}

		if (this.currentDir == null) {
			if (Environment.getExternalStorageDirectory().isDirectory()
					&& Environment.getExternalStorageDirectory().canRead()) {
				this.currentDir = Environment.getExternalStorageDirectory();
			} else {
				this.currentDir = new File("/");
			}
		}

		if (this.currentDir != null) {
			this.pathSegments.clear();
			String currentPath = this.currentDir.getAbsolutePath();

			// For example, "/storage/emulated/0" yields "", "storage", "emulated" and "0", while
			// "/" yields no segments at all.
			String[] segments = currentPath.split("/");

			for (int i = 0; i < segments.length; i++) {
				this.pathSegments.add(segments[i]);
			}
		}
	}

	public final boolean listCurrentDirectory() {
		if (this.currentDir == null) {
			return false;
		}

		// Results are cleared first, so an exception can leave a partial list behind a false
		// return.
		this.results.clear();

		try {
			listDirectory(this.currentDir.getPath(), this.filter, this.results);
		} catch (Exception e) {
			return false;
		}

		this.currentDir.getPath();
		return true;
	}
}
