/*
 * Fills an attendee profile screen from a triple of attendee, hub settings and a set of allowed
 * tag ids. It loads the avatar, shows the name, position and company lines and the contact fields
 * that settings don't hide, and attaches click listeners to the contact rows. It then rebuilds the
 * interest chips from the attendee's tags. Each contact row container copies the visibility that
 * setValueOrHide left on its text view. The chips are cleared first on every call, so repeated
 * emissions replace them rather than add to them.
 */
package app.dormeria;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

public final class AttendeeInfoBinder implements Consumer<Triple<Attendee, HubSettings, Set<String>>> {
    public final AttendeeInfoController controller;
    public final BaseAppActivity activity;
    /**
     * Passed to WebsiteClickListener for every website row built here.
     */
    public final Boolean websiteVisible;
    /**
     * Used only to get a Context for inflating interest chips.
     */
    public final View rootView;

    public AttendeeInfoBinder(AttendeeInfoController controller, BaseAppActivity activity,
                       Boolean websiteVisible, View rootView) {
        this.controller = controller;
        this.activity = activity;
        this.websiteVisible = websiteVisible;
        this.rootView = rootView;
    }

    @Override
    public void accept(Triple<Attendee, HubSettings, Set<String>> triple) {
        // triple.first is the attendee; its badge and attributes are dereferenced without null
        // checks.
        BadgeAttributes attributes = triple.first.badge().attrs();
        AvatarLoader.with(activity)
                .forItem(triple.first)
                .resize(controller.avatarSize)
                .into(controller.photoImageView);

        Utils.setValueOrHide(attributes.fullName(), controller.nameTextView);
        // The position row shows when at least one of company or position is non-empty and not
        // hidden by hub settings.
        if ((!TextUtils.isEmpty(attributes.company()) && !triple.second.hideProfileCompany)
                || (!TextUtils.isEmpty(attributes.position()) && !triple.second.hideProfilePosition)) {
            controller.positionTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attributes.company()) && !triple.second.hideProfileCompany) {
                if (!TextUtils.isEmpty(attributes.position()) && !triple.second.hideProfilePosition) {
                    // With both shown, position is the first line and company the second, e.g.
                    // "Lead" and "Design team" give "Lead\nDesign team".
                    controller.positionTextView.setText(String.format("%s\n%s", attributes.position(), attributes.company()));
                } else {
                    controller.positionTextView.setText(attributes.company());
                }
            } else {
                controller.positionTextView.setText(attributes.position());
            }

        } else {
            controller.positionTextView.setVisibility(View.GONE);
        }

        // The third argument is the settings flag that hides the field even when it has a value.
        Utils.setValueOrHide(attributes.email(), controller.emailTextView, triple.second.hideProfileEmail);
        Utils.setValueOrHide(attributes.phone(), controller.phoneTextView, triple.second.hideProfilePhone);
        Utils.setValueOrHide(attributes.website(), controller.websiteTextView, triple.second.hideProfileWebsite);
        Utils.setValueOrHide(attributes.address(), controller.locationTextView, triple.second.hideProfileLocation);
        Utils.setValueOrHide(attributes.bio(), controller.bioTextView, triple.second.hideProfileBio);

        // Rows mirror their text views so icons and containers vanish along with hidden values.
        controller.emailLayout.setVisibility(controller.emailTextView.getVisibility());
        controller.phoneLayout.setVisibility(controller.phoneTextView.getVisibility());
        controller.websiteLayout.setVisibility(controller.websiteTextView.getVisibility());
        controller.locationLayout.setVisibility(controller.locationTextView.getVisibility());
        controller.bioLayout.setVisibility(controller.bioTextView.getVisibility());


        // Listeners are attached even to rows that ended up GONE; a gone view receives no clicks.
        controller.emailLayout.setOnClickListener(new EmailClickListener(attributes));
        controller.phoneLayout.setOnClickListener(new PhoneClickListener(attributes));
        controller.websiteLayout.setOnClickListener(new WebsiteClickListener(websiteVisible, activity, attributes));
        controller.locationLayout.setOnClickListener(new LocationClickListener(activity, attributes));

        List<BadgeTag> tags = attributes.tags();
        // Clears chips from any earlier call before adding new ones.
        controller.interestsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        if (tags != null) {
            // Sorts the attendee's own tag list in place by addedAt, so the attributes' list is
            // reordered too.
            Collections.sort(tags, Utils.compareBy(BadgeTag::addedAt));
            for (BadgeTag tag : tags) {
                // triple.third holds the allowed tag ids; a tag whose id is not in it gets no
                // chip.
                if (!triple.third.contains(tag.id())) {
                    continue;
                }
                TextView interestTextView = (TextView)inflater.inflate(R.layout.attendee_info_interest, controller.interestsView, false);
                FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) interestTextView.getLayoutParams();
                // The chained assignment sets bottomMargin to smallMargin and passes that same
                // value as the end margin.
                lp.setMarginEnd(lp.bottomMargin = controller.smallMargin);
                interestTextView.setLayoutParams(lp);
                interestTextView.setText(tag.name());
                interestTextView.setOnClickListener(new TagClickListener(activity, tag));
                controller.interestsView.addView(interestTextView);
            }
        }
        // The interests section shows only if at least one chip was added; a null or fully
        // filtered tag list hides it.
        controller.interestsLayout.setVisibility(controller.interestsView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
