/*
 * Handles a choice in the attachment picker's type popup: records the filter, updates the
 * checkmarks, reloads the list and label, then closes the popup.
 */
package app.chat.threads;

import android.view.View;

import com.brivivel.zoom.R;

public class FileTypeClickListener implements View.OnClickListener {
    public final AttachmentPickerPanel picker;

    public FileTypeClickListener(AttachmentPickerPanel picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // 2 = files, 1 = images
        int id = v.getId();
        if (id == R.id.panelTypeFiles) {
            picker.filterType = 2;
        } else if (id == R.id.panelTypeImages) {
            picker.filterType = 1;
        }
        View contentView = picker.typePopup.getContentView();
        // INVISIBLE keeps each checkmark's space in the layout; an unrecognized id leaves the old
        // filter in place but still reloads.
        contentView.findViewById(R.id.imgTypeFiles).setVisibility(picker.filterType == 2 ? View.VISIBLE : View.INVISIBLE);
        contentView.findViewById(R.id.imgTypeImages).setVisibility(picker.filterType == 1 ? View.VISIBLE : View.INVISIBLE);
        // The reload uses the picker's current list key with the new filter.
        picker.reloadList(picker.listKey);
        picker.updateTypeLabel();
        picker.typePopup.dismiss();
    }
}
