/*
 * Background thread that, once started, deletes the given file by its absolute path through
 * FileUtils.
 */
package app.account.ui;

import java.io.File;

import us.zoom.androidlib.util.FileUtils;

public class StaleFileDeleteThread extends Thread {
  public final File file;

  public StaleFileDeleteThread(AppContext2 session, File file) {
      super();
      this.file = file;
  }

  @Override
  public void run() {
      FileUtils.deleteFile(file.getAbsolutePath());
  }
}
