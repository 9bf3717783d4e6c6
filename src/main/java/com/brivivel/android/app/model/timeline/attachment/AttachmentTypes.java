/*
 * Defines the string values for attachment kinds, with a source-retained annotation that lets lint
 * limit String parameters to these two constants.
 */
package com.brivivel.android.app.model.timeline.attachment;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AttachmentTypes {

  @StringDef({
      PHOTO, MENTION,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface AttachmentType {}

  public static final String PHOTO = "photo";
  public static final String MENTION = "mention";
}
