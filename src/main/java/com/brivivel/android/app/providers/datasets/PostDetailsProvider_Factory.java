/*
 * Supplies PostDetailsProvider instances from five Providers: context, metadata helper,
 * dispatcher, post-details cursor and attendee cursor. get() forwards them to provideInstance,
 * which resolves each one once per call and passes the results by position to the
 * PostDetailsProvider constructor. create wraps the Providers without resolving them, and
 * newPostDetailsProvider accepts resolved objects.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.data.reductor.ActivityPostState;
import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Provider;

public final class PostDetailsProvider_Factory implements Provider<PostDetailsProvider> {
  /**
   * These stay unresolved until get() runs, and the five fields follow the constructor's parameter
   * order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppMetadataHelper> metadataHelperProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The two cursor Providers are told apart only by their state types, ActivityPostState and
   * UserAttendee.State, so swapping them would not compile.
   */
  private final Provider<Cursor<ActivityPostState>> postDetailsCursorProvider;

  private final Provider<Cursor<UserAttendee.State>> attendeeCursorProvider;

  public PostDetailsProvider_Factory(
      Provider<Context> contextProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ActivityPostState>> postDetailsCursorProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    this.contextProvider = contextProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.postDetailsCursorProvider = postDetailsCursorProvider;
    this.attendeeCursorProvider = attendeeCursorProvider;
  }

  /**
   * Builds a new PostDetailsProvider on each call; the factory keeps no instance.
   */
  @Override
  public PostDetailsProvider get() {
    return provideInstance(
        contextProvider,
        metadataHelperProvider,
        dispatcherProvider,
        postDetailsCursorProvider,
        attendeeCursorProvider);
  }

  public static PostDetailsProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ActivityPostState>> postDetailsCursorProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    return new PostDetailsProvider_Factory(
        contextProvider,
        metadataHelperProvider,
        dispatcherProvider,
        postDetailsCursorProvider,
        attendeeCursorProvider);
  }

  public static PostDetailsProvider newPostDetailsProvider(
      Context context,
      AppMetadataHelper metadataHelper,
      Dispatcher dispatcher,
      Cursor<ActivityPostState> postDetailsCursor,
      Cursor<UserAttendee.State> attendeeCursor) {
    return new PostDetailsProvider(
        context, metadataHelper, dispatcher, postDetailsCursor, attendeeCursor);
  }

  /**
   * Arguments are evaluated left to right, so the context Provider is asked first and the attendee
   * cursor Provider last. If one throws, the later ones are not called.
   */
  public static PostDetailsProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<AppMetadataHelper> metadataHelperProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ActivityPostState>> postDetailsCursorProvider,
      Provider<Cursor<UserAttendee.State>> attendeeCursorProvider) {
    return new PostDetailsProvider(
        contextProvider.get(),
        metadataHelperProvider.get(),
        dispatcherProvider.get(),
        postDetailsCursorProvider.get(),
        attendeeCursorProvider.get());
  }
}
