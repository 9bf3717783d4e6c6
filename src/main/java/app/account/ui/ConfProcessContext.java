/*
 * Context wrapper that decides whether the conference process is running and delays work until it
 * is ready. The process counts as running when a positive id can be read from the conf_process_id
 * file or while the bound service is connected; the binder death watcher clears that flag.
 * runWhenReady polls on the shared static handler until the timeout is used up and initialized is
 * set.
 */
package app.account.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.IBinder;

import app.account.ui.conf.process.ConfCallback;
import app.account.ui.conf.process.ConfProcessState;

import com.zipow.videobox.ptapp.PTApp;

import java.io.File;
import java.io.FileInputStream;

public class ConfProcessContext extends ContextWrapper {

    public boolean initialized;
    public String dirName;
    public boolean serviceConnected = false;

    public static Handler mainHandler = new Handler();
    public static ConfProcessState confState = new ConfProcessState();

    public class BinderDeathWatcher implements IBinder.DeathRecipient {

        public BinderDeathWatcher(IBinder paramIBinder)
        {
        }

        @Override
        public void binderDied()
        {
            ConfProcessContext.this.serviceConnected = false;
        }
    }

    public ConfProcessContext(Context base) {
        super(base);

        this.initialized = false;
        this.dirName = "conf";
        this.serviceConnected = false;
    }

    /**
     * Returns -1 when there is no files directory, no id file, or the file cannot be read or
     * parsed as a decimal integer.
     */
    public int readProcessId() {
        File dir = getFilesDir();
        if (dir == null) {
            return -1;
        }
        
        String absolutePath = dir.getAbsolutePath();
        if (!absolutePath.endsWith("/")) {
            absolutePath = absolutePath + "/";
        }
        
        File f = new File(absolutePath + "conf_process_id");
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                byte[] buf = new byte[fis.available()];
                fis.read(buf);
                return Integer.parseInt(new String(buf));
            } catch (Exception e) {
                // ignored
            }
        }
        
        return -1;
    }

    public boolean isConfRunning() {
        return readProcessId() > 0 || serviceConnected;
    }

    public final void runWhenReady(ConfCallback callback, Runnable runnable, long timeout, long checkInterval) {
        if (!isConfRunning()) {
            PTApp.getInstance().dispatchIdleMessage();
            if (callback != null) {
                callback.onConfNotRunning();
            }
            return;
        }

        // With timeout 1000 and interval 500 it checks again at 500 and 1000 ms and runs at the
        // 1000 ms check, once timeout is 0; a stopped conference at any check cancels the run and
        // notifies the callback.
        if (timeout > 0L || !this.initialized) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runWhenReady(callback, runnable, timeout - checkInterval, checkInterval);
                }
            }, checkInterval);
        } else {
            runnable.run();
        }
    }
}
