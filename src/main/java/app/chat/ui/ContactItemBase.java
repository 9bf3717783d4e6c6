package app.chat.ui;

import com.zipow.videobox.ptapp.ZoomContact;
import com.zipow.videobox.view.AvatarView;

/**
 * A contact of the chat's lists (favorites, buddy pickers), made from the SDK's contact: its user id is its key,
 * its screen name its name and its email the name shown when it has none.
 */
public abstract class ContactItemBase extends FavoriteItem {
    private static final long serialVersionUID = 1L;

    public String userId;
    public String screenName;
    public String email;
    public String avatarPath;

    public ContactItemBase() {
    }

    public ContactItemBase(ZoomContact contact) {
        if (contact != null) {
            userId = contact.getUserID();
            screenName = contact.getScreenName();
            email = contact.getEmail();
            avatarPath = contact.getPictureLocalPath();
        }
    }

    /** The avatar to show: the picture, with the name and id for the initials when there is none. */
    public AvatarView.a getAvatar() {
        AvatarView.a avatar = new AvatarView.a();
        avatar.b = getScreenName();
        avatar.c = userId;
        avatar.d = avatarPath;
        return avatar;
    }

    /** The email. */
    public String getEmail() {
        return email;
    }

    /** The screen name. */
    public String getScreenName() {
        return screenName;
    }

    public String getName() {
        return screenName;
    }

    public String getAlternateName() {
        return email;
    }

    public String getKey() {
        return userId;
    }

    @Override
    public String getId() {
        return userId;
    }
}
