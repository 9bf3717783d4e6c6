/*
 * Holds one pending edit of a post or photo: the target id, the revision it was based on, the new
 * text and attachments, and its sending status.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

public class ContentEditAction {
	public final String id;
	/**
	 * rev and status are the only mutable fields; status is set to SENDING on retry and to FAILED
	 * when the request fails.
	 */
	public String rev;
	public SendingStatus status;
	public final String text;
	public final List<Attachment> attachments;
	public final boolean isPhoto;

	public ContentEditAction(String id,
							 String rev,
							 SendingStatus status,
							 String text,
							 List<Attachment> attachments,
							 boolean isPhoto) {
		this.id = id;
		this.rev = rev;
		this.status = status;
		this.text = text;
		this.attachments = attachments;
		this.isPhoto = isPhoto;
	}

}
