/*
 * Joins two RxJava inputs, an untyped List of features and the HubSettings, into a new
 * FakeAttendeeFeature built with the stored Context. Element types of the List are not checked
 * here, and each call builds a fresh object.
 */
package app.bookmarks.favorites;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.settings.HubSettings;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public final class AttendeeFeatureCombiner
    implements BiFunction<List, HubSettings, FakeAttendeeFeature> {
  public final Context context;

  public AttendeeFeatureCombiner(Context context) {
    this.context = context;
  }

  @Override
  public FakeAttendeeFeature apply(@NonNull List features,
                                   @NonNull HubSettings hubSettings) {
    return new FakeAttendeeFeature(features, hubSettings, context);
  }
}
