package app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivivel.zoom.R;

/**
 * A drop-down menu of an ItemList's entries under an anchor view. The entry picked goes to
 * itemClickListener; with shadowEnabled the screen behind is dimmed while the menu shows.
 */
public class PopupMenu extends ActionMenu {
    public final Activity activity;
    public final View anchorView;
    public final ListView listView;
    public final PopupWindow popupWindow;
    public boolean shadowEnabled;
    public ActionMenu.Listener itemClickListener;

    public PopupMenu(Activity activity, Context context, int layoutRes, final ItemList<?> items, View anchorView, int width, int height) {
        this.activity = activity;
        this.anchorView = anchorView;
        View content = View.inflate(context, layoutRes, null);
        listView = content.findViewById(R.id.popupListView);
        listView.setAdapter(items);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = items.getItem(position);
            if (itemClickListener != null && item instanceof ActionBase) {
                itemClickListener.onActionSelected((ActionBase) item);
            }
        });
        popupWindow = new PopupWindow(content, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> dimBackground(this.activity, 1.0f));
        dialog = popupWindow;
    }

    /** Sets how bright the activity's window is behind the menu (1: not dimmed). */
    public void dimBackground(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
