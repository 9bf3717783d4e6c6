/*
 * Connects a profile screen's avatar views to the avatar editing flow. It binds the avatar image,
 * add-photo view and edit badge from a root view, opens the avatar menu on an image click, and
 * adds one menu entry per linked social network. updateAvatarView switches between an empty state
 * and a loaded photo and sets the delete option to match.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

import kotlin.Unit;

public class EditProfileAvatarHelper extends EditAvatarHelper {

    @BindView(R.id.avatar_image_view) public RoundedImageView avatarImageView;
    @BindView(R.id.add_photo_view) public View addPhotoView;
    @BindView(R.id.edit_avatar_badge) public View editPhotoLayout;

    /**
     * Starts empty, so the menu shows no network items until updateSocialNetworks is called.
     */
    private EnumSet<SocialNetwork> socialNetworks = EnumSet.noneOf(SocialNetwork.class);

    private Consumer<SocialNetwork> socialNetworkAction;

    public EditProfileAvatarHelper(View rootView) {
        ButterKnife.bind(this, rootView);

        addPhotoView.setVisibility(View.VISIBLE);
    }

    private void notifySocialNetworkSelected(SocialNetwork network) {
        Consumer<SocialNetwork> action = socialNetworkAction;

        if (action != null) {
            action.accept(network);
        }
    }

    public RoundedImageView getAvatarImageView() {
        return avatarImageView;
    }

    @OnClick
    public final void onAvatarClick() {
        showAvatarActions();
    }

    @Override
    public void onCreateMenu(ArrayList<EditAvatarItem> items) {
        super.onCreateMenu(items);

        for (SocialNetwork socialNetwork : socialNetworks) {
            // Network items follow camera and gallery and come before Remove, in the set's enum
            // order.
            items.add(new EditAvatarItem.Network(socialNetwork));
        }
    }

    @Override
    public Unit onItemClick(EditAvatarItem item) {
        // Network items are handled here and never reach the base class.
        if (item instanceof EditAvatarItem.Network) {
            notifySocialNetworkSelected(((EditAvatarItem.Network) item).getNetwork());
            return Unit.INSTANCE;
        }

        return super.onItemClick(item);
    }

    public void setSocialNetworkAction(Consumer<SocialNetwork> socialNetworkAction) {
        this.socialNetworkAction = socialNetworkAction;
    }

    public void updateAvatarView(String photoUrl) {
        Context context = avatarImageView.getContext();

        // A null or empty url shows the placeholder circle and the add-photo view and removes the
        // remove option.
        if (TextUtils.isEmpty(photoUrl)) {
            avatarImageView.setImageResource(R.drawable.bg_circle_ghost);
            addPhotoView.setVisibility(View.VISIBLE);
            editPhotoLayout.setVisibility(View.GONE);

            setShowDeleteOption(false);
        } else {
            avatarImageView.setVisibility(View.VISIBLE);
            editPhotoLayout.setVisibility(View.VISIBLE);
            addPhotoView.setVisibility(View.GONE);

            RequestCreator c = PicassoProvider.get().load(photoUrl);
            // The image already shown stays as the placeholder while the new one loads, so the
            // avatar does not flash back to the empty circle.
            Drawable stub = avatarImageView.getDrawable() != null ? avatarImageView.getDrawable()
                    : context.getDrawable(R.drawable.bg_circle_ghost);
            c.placeholder(stub);
            c.error(R.drawable.bg_circle_ghost);
            c.fit();
            c.into(avatarImageView, null);

            setShowDeleteOption(true);
        }
    }

    public void updateSocialNetworks(Set<SocialNetwork> socialNetworks) {
        // EnumSet.copyOf throws on an empty collection that is not an EnumSet, hence the separate
        // branch; the copy keeps later changes to the caller's set out of the menu.
        this.socialNetworks = socialNetworks.isEmpty()
                ? EnumSet.noneOf(SocialNetwork.class) : EnumSet.copyOf(socialNetworks);
    }

}
