package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.model.config.AppStageConfig;

import io.reactivex.rxjava3.functions.Function;

public final class AppFeaturesMapper implements Function<AppStageConfig, Object> {
  public static final AppFeaturesMapper instance = new AppFeaturesMapper();

  @Override
  public Object apply(@NonNull AppStageConfig config) {
    // Takes the feature list from the stage config's data. The instance keeps no state and is
    // shared.
    return config.data().features();
  }
}
