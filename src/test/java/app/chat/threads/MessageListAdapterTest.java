/*
 * Fills the SDK file manager's map with ZoomFile records, queues their web ids on a
 * MessageListAdapter, calls onLoadMore and then reads the rows it built. Rows are month headers,
 * file rows and one trailing footer, with view types 0, 1 and 2. The map is reached through the
 * PTApp singleton, so each test clears it before filling it.
 */
package app.chat.threads;

import static org.junit.Assert.assertEquals;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.GregorianCalendar;

/** A session's shared files, read from the SDK's file manager, list newest first under month headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageListAdapterTest {

    /**
     * Each file is dated the 15th at noon; GregorianCalendar months are zero-based, hence month -
     * 1, so month 3 means March.
     */
    private static ZoomFile file(String id, String name, int year, int month, boolean deletePending) {
        ZoomFile file = new ZoomFile();
        file.webFileID = id;
        file.fileName = name;
        file.owner = "bob@chat";
        file.timeStamp = new GregorianCalendar(year, month - 1, 15, 12, 0).getTimeInMillis();
        file.deletePending = deletePending;
        return file;
    }

    @Test
    public void sharedFilesGroupUnderMonthsNewestFirstAndSkipDeleted() {
        MMFileContentMgr files = PTApp.getInstance().getZoomFileContentMgr();
        files.files.clear();
        files.files.put("w1", file("w1", "march.png", 2024, 3, false));
        files.files.put("w2", file("w2", "may.pdf", 2024, 5, false));
        // The delete-pending file must be left out, leaving two files in two different months.
        files.files.put("w3", file("w3", "gone.txt", 2024, 4, true));

        MessageListAdapter adapter = new MessageListAdapter(RuntimeEnvironment.getApplication(), true);
        adapter.updateFromWebFileId("w1");
        adapter.updateFromWebFileId("w2");
        adapter.updateFromWebFileId("w3");
        // Rows are read only after onLoadMore has turned the queued ids into them.
        adapter.onLoadMore();

        // header, file, header, file, footer
        assertEquals(5, adapter.getItemCount());
        // 0 marks each month header, 1 each file row and 2 the footer.
        int[] types = {0, 1, 0, 1, 2};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        // The May file is newest, so its header and row come first, then the March ones; the April
        // file was skipped.
        assertEquals("2024-5", adapter.rows.get(0).headerText);
        assertEquals("w2", adapter.rows.get(1).item.getWebId());
        assertEquals("2024-3", adapter.rows.get(2).headerText);
        assertEquals("w1", adapter.rows.get(3).item.getWebId());
    }

    @Test
    public void listedByFileTimeTheFilesGroupUnderTheMonthOfTheirFileTime() {
        MMFileContentMgr files = PTApp.getInstance().getZoomFileContentMgr();
        files.files.clear();
        // made in May, shared in the session in March
        ZoomFile older = file("w4", "draft.png", 2024, 5, false);
        // Calendar month 2 is March, so the share time in session s1 falls two months before the
        // file's own May time.
        older.shareTimes.put("s1", new GregorianCalendar(2024, 2, 15, 12, 0).getTimeInMillis());
        files.files.put("w4", older);
        ZoomFile newer = file("w5", "final.png", 2024, 5, false);
        // One minute later keeps both files in May while giving them a strict order.
        newer.timeStamp += 60_000;
        newer.shareTimes.put("s1", newer.timeStamp);
        files.files.put("w5", newer);

        MessageListAdapter adapter = new MessageListAdapter(RuntimeEnvironment.getApplication(), true);
        // With the thread key set, both files have share times in s1, yet the single header still
        // follows file time: both sit under May.
        adapter.threadKey = "s1";
        adapter.updateFromWebFileId("w4");
        adapter.updateFromWebFileId("w5");
        adapter.onLoadMore();

        // one header, both files, footer
        assertEquals(4, adapter.getItemCount());
        assertEquals("2024-5", adapter.rows.get(0).headerText);
        // w5 is a minute newer, so it comes before w4 under that header.
        assertEquals("w5", adapter.rows.get(1).item.getWebId());
        assertEquals("w4", adapter.rows.get(2).item.getWebId());
    }
}
