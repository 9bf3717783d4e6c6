/*
 * Describes one attachment file by numeric id, label and URI; equality and hashing use the id
 * alone.
 */
package app.attachment;

import android.net.Uri;

public class FileEntry {

	public String label;
	public Uri uri;
	public int id;

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof FileEntry))
			return false;

		FileEntry other = (FileEntry) o;
		// Label and URI are ignored, so entries with the same id compare equal.
		if (id != other.id)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return id;
	}

	public FileEntry() {

	}

	public FileEntry(int id, String label) {
		this.id = id;
		this.label = label;
	}

	public FileEntry(int id, String label, Uri uri) {
		this.id = id;
		this.label = label;
		this.uri = uri;
	}

}
