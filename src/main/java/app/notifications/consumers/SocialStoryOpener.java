/*
 * Opens a captured SocialStory on the notifications list view, passing the same story each time
 * the presenter applies this consumer to a view.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

public final class SocialStoryOpener implements Consumer<NotificationsListPresenter.View>  {

    public final SocialStory story;

    public SocialStoryOpener(SocialStory story) {
        this.story = story;
    }

    @Override
    public void accept(NotificationsListPresenter.View view) {
        view.openSocialStory(story);
    }
}
