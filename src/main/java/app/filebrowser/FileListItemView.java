/*
 * Builds one file-list row from the zm_file_list_item layout and gives each field a setter that
 * shows or hides its child view. The separator between the size and date views should show only
 * when both are visible. For that reason, every setter that changes either view ends by calling
 * updateSeparatorVisibility. The check view is used only for a checked row and is removed
 * otherwise.
 */
package app.filebrowser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.FileUtils;
import us.zoom.androidlib.util.TimeUtil;
import us.zoom.androidlib.widget.ZMCheckedTextView;

public class FileListItemView extends LinearLayout {
	public TextView fileNameView;
	public ImageView iconView;
	public ImageView folderIndicatorView;
	public TextView fileSizeView;
	public TextView dateView;
	public TextView separatorView;

	public Context context;
	public boolean checked = false;
	public ZMCheckedTextView checkView;

	public FileListItemView(Context context) {
		super(context);
		this.context = context;
		View.inflate(this.context, R.layout.zm_file_list_item, this);
		this.fileNameView = (TextView) findViewById(R.id.txtFileName);
		this.iconView = (ImageView) findViewById(R.id.fileIcon);
		this.folderIndicatorView = (ImageView) findViewById(R.id.folderIndicator);
		this.fileSizeView = (TextView) findViewById(R.id.txtFileSize);
		this.dateView = (TextView) findViewById(R.id.txtDate);
		this.separatorView = (TextView) findViewById(R.id.separator);
		this.checkView = (ZMCheckedTextView) findViewById(R.id.check);
	}

	/**
	 * The check uses GONE rather than INVISIBLE, so a hidden separator frees its space in the row.
	 */
	public final void updateSeparatorVisibility() {
		if ((this.dateView.getVisibility() == View.VISIBLE)
				&& (this.fileSizeView.getVisibility() == View.VISIBLE)) {
			this.separatorView.setVisibility(View.VISIBLE);
		} else {
			this.separatorView.setVisibility(View.GONE);
		}
	}

	/**
	 * The count is ignored; folders simply lose the size view, and the separator is recomputed to
	 * match.
	 */
	public void setChildrenCount(int number) {
		this.fileSizeView.setVisibility(View.GONE);
		updateSeparatorVisibility();
	}

	public void setDisplayName(String name) {
		if (name == null) {
			this.fileNameView.setText("");
		} else {
			this.fileNameView.setText(name);
		}
	}

	public void setFileSize(long fileSize) {
		// A negative size, such as -1, hides the view; zero is still shown through FileUtils.v.
		if (fileSize < 0) {
			this.fileSizeView.setVisibility(View.GONE);
		} else {
			this.fileSizeView.setVisibility(View.VISIBLE);
			this.fileSizeView.setText(FileUtils.v(this.context, fileSize));
		}
		updateSeparatorVisibility();
	}

	public void setFolderIndicatorVisible(boolean visible) {
		if (visible) {
			this.folderIndicatorView.setVisibility(View.VISIBLE);
		} else {
			this.folderIndicatorView.setVisibility(View.GONE);
		}
	}

	public void setIcon(int resId) {
		this.iconView.setImageResource(resId);
	}

	public void setItemChecked(boolean checked) {
		this.checked = checked;
		// An unchecked row hides the check view entirely instead of showing an unchecked box.
		if (checked) {
			this.checkView.setVisibility(View.VISIBLE);
			this.checkView.setChecked(this.checked);
		} else {
			this.checkView.setVisibility(View.GONE);
		}
	}

	public void setLastModified(long fileTime) {
		// Zero or negative times hide the date, so an unknown timestamp of 0 shows nothing.
		if (fileTime <= 0) {
			this.dateView.setVisibility(View.GONE);
			updateSeparatorVisibility();
		} else {
			this.dateView.setText(TimeUtil.e(this.context, fileTime));
			this.dateView.setVisibility(View.VISIBLE);
			updateSeparatorVisibility();
		}
	}
}
