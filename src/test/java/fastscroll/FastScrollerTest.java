/*
 * Builds a FastScroller over a RecyclerView of twenty fixed-height rows. Its view provider
 * supplies a plain handle, a TextView bubble and a handle behavior that counts grab and release
 * calls. Setup lays the scroller out 1000 px tall with a 100 px handle. The tests then pass
 * MotionEvents to a FastScrollerTouchListener and check the bubble text, the handle's y and the
 * manual-drag flag. Only the last test lays out the list itself; the other two read what the
 * scroller set from the touch position.
 */
package fastscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Dragging the fast scroller's handle scrolls the list and shows the section under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FastScrollerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private FastScroller scroller;
    private RecyclerView list;
    /**
     * Index 0 counts onHandleGrabbed calls and index 1 counts onHandleReleased calls, both written
     * by the handle behavior below.
     */
    private final int[] grabs = new int[2];

    /** Twenty rows of 40 px, each in section "S" + its position. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionTitleProvider {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // Each row sets only a minimum height, and twenty such rows give the 800 px that the
            // last test relies on.
            row.setMinimumHeight(40);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 20;
        }

        @Override
        public String getSectionTitle(int position) {
            // The title of row n is S followed by n, so the bubble text shows which row the handle
            // points at.
            return "S" + position;
        }
    }

    /**
     * The class is not static, so the behavior it creates can update the test instance's grabs
     * array.
     */
    class Views extends ScrollerViewProvider {
        TextView bubble;

        @Override
        public View provideHandleView(ViewGroup container) {
            return new View(getContext());
        }

        @Override
        public View provideBubbleView(ViewGroup container) {
            // The view is kept in bubble so that provideBubbleTextView returns this same TextView.
            bubble = new TextView(getContext());
            return bubble;
        }

        @Override
        public TextView provideBubbleTextView() {
            return bubble;
        }

        @Override
        public int getBubbleOffset() {
            return 0;
        }

        @Override
        protected ViewBehavior provideHandleBehavior() {
            return new ViewBehavior() {
                @Override public void onHandleGrabbed() { grabs[0]++; }
                @Override public void onHandleReleased() { grabs[1]++; }
                @Override public void onScrollStarted() { }
                @Override public void onScrollFinished() { }
            };
        }

        @Override
        protected ViewBehavior provideBubbleBehavior() {
            // No bubble behavior is given, because the tests check only the handle's callbacks.
            return null;
        }
    }

    @Before
    public void setUp() {
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new Rows());
        scroller = new FastScroller(context);
        scroller.setOrientation(FastScroller.VERTICAL);
        scroller.setViewProvider(new Views());
        scroller.setRecyclerView(list);
        // The scroller is 1000 px and the handle 100 px, so the handle's top can travel 900 px,
        // which is the range the drag tests measure against.
        scroller.layout(0, 0, 50, 1000);
        scroller.handle.layout(0, 0, 50, 100);
    }

    private boolean touch(int action, float y) {
        // x = 10 lies within the 50 px wide handle, and only y differs between calls.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        try {
            // Each call uses a new listener, so the manual-drag flag that goes from set on DOWN to
            // cleared on UP is kept on the scroller.
            return new FastScrollerTouchListener(scroller).onTouch(scroller.handle, event);
        } finally {
            event.recycle();
        }
    }

    @Test
    public void draggingTheHandleScrollsToTheRowUnderIt() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 450f));

        // 450 of the 900 px the handle can travel: half way, row 10 of 20
        assertEquals("S10", ((TextView) scroller.bubbleTextView).getText().toString());
        assertEquals(450f, scroller.handle.getY(), 0.5f);
        assertTrue(scroller.manuallyChangingPosition);
        assertEquals(1, grabs[0]);

        assertTrue(touch(MotionEvent.ACTION_UP, 450f));
        assertFalse(scroller.manuallyChangingPosition);
        assertEquals(1, grabs[1]);
    }

    @Test
    public void draggingPastTheEndStopsAtTheLastRow() {
        // y = 5000 is far past the scroller's end, so the handle stops at 900 (1000 minus its 100
        // px height) and the row at index 19.
        touch(MotionEvent.ACTION_DOWN, 5000f);

        assertEquals("S19", ((TextView) scroller.bubbleTextView).getText().toString());
        assertEquals(900f, scroller.handle.getY(), 0.5f);
    }

    @Test
    public void aListThatFitsKeepsTheHandleAtTheTop() {
        // the twenty rows (800 px) fit in the 1000 px list; its layout reports a scroll of 0
        list.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 50, 1000);

        assertEquals(0f, scroller.handle.getY(), 0f);
    }
}
