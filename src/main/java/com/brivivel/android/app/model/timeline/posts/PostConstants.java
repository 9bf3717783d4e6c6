/*
 * Groups the string values for post types and cross-post outcomes. Each set is paired with a
 * source-retained StringDef annotation, so lint can check String arguments against it, and the
 * annotations have no effect at runtime.
 */
package com.brivivel.android.app.model.timeline.posts;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PostConstants {

  @StringDef({
      TYPE_TEXT,
      TYPE_PHOTO,
      TYPE_DISPLAY_GROUP,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface PostType {}
  /**
   * The text post type is sent as "post", not "text".
   */
  public static final String TYPE_TEXT = "post";
  public static final String TYPE_PHOTO = "photo";
  public static final String TYPE_DISPLAY_GROUP = "display-group";

  @StringDef({
      CROSS_POST_RECONNECT,
      CROSS_POST_SKIPPED,
      CROSS_POST_SUCCESS,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface CrossPostStatus {}

  public static final String CROSS_POST_RECONNECT = "reconnect-needed";
  public static final String CROSS_POST_SKIPPED = "skipped";
  public static final String CROSS_POST_SUCCESS = "success";
}
