package app.account.ui.upgrade;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the app's own update: 1 an update is ready to download, 2 downloading, 3 the
 * download failed. Screens that show the download listen as observers.
 */
public class UpgradeManager {
    private static UpgradeManager instance;

    public int state = 1;
    public long downloadedBytes;
    public long totalBytes;
    /** Changed only while holding this manager's lock. */
    public final List<DownloadObserver> observers = new ArrayList<>();

    public static synchronized UpgradeManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    /** Drops the download: the update is offered again, and the download screens close (event 5). */
    public void cancelDownload(Context context) {
        List<DownloadObserver> listeners;
        synchronized (this) {
            state = 1;
            downloadedBytes = 0;
            totalBytes = 0;
            listeners = new ArrayList<>(observers);
        }
        for (DownloadObserver observer : listeners) {
            observer.onUpdateEvent(5, 0, 0);
        }
    }

    /** Hears the download: event 1 started, 4 progress, 5 ended. */
    public interface DownloadObserver {
        void onUpdateEvent(int eventType, int downloadedBytes, int totalBytes);
    }
}
