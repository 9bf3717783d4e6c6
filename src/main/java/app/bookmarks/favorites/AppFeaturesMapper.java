/*
 * Pulls the feature list out of an AppStageConfig by reading config.data().features(). The shared
 * instance holds no state, so one object serves every map call.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class AppFeaturesMapper implements Function<AppStageConfig, List<Feature>> {
  public static final AppFeaturesMapper instance = new AppFeaturesMapper();

  @Override
  public List<Feature> apply(@NonNull AppStageConfig config) {
    return config.data().features();
  }
}
