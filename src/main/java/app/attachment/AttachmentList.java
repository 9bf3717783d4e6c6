/*
 * Holds a keyed, named group of file entries with a URI, and defines equality by key and name.
 */
package app.attachment;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.FileUtils;

public class AttachmentList {

	public String key;
	public String tag;
	public String name;
	public Uri uri;
	public List<FileEntry> entries = new ArrayList<FileEntry>();

	/**
	 * Adds an entry only when FileUtils.h accepts the label; otherwise the call does nothing.
	 */
	public void addEntry(int id, String label, Uri uri) {
		if (!FileUtils.h(label))
			return;

		FileEntry entry = new FileEntry(id, label, uri);
		entries.add(entry);
	}

	/**
	 * Returns the labels in entry order, one per entry, with duplicates kept.
	 */
	public List<String> getLabels() {
		List<String> labels = new ArrayList<String>(entries.size());
		for (FileEntry fileEntry : entries) {
			labels.add(fileEntry.label);
		}
		return labels;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof AttachmentList))
			return false;

		AttachmentList other = (AttachmentList) o;

		// if the `key` is empty, it cannot be a valid key
		boolean validLeft = !TextUtils.isEmpty(key);
		boolean validRight = !TextUtils.isEmpty(other.key);

		// Two lists with an empty or null key are never equal unless they are the same instance,
		// so such lists stay distinct in sets and maps.
		if (!validLeft || !validRight)
			return false;

		if (!TextUtils.equals(key, other.key))
			return false;

		return TextUtils.equals(name, other.name);
	}

	@Override
	public int hashCode() {
		if (TextUtils.isEmpty(key)) {
			return TextUtils.isEmpty(name) ? 0 : name.hashCode();
		} else {
			int result = key.hashCode();
			if (TextUtils.isEmpty(name))
				return result;
			else
				return 31 * result + name.hashCode();
		}
	}
}
