/*
 * Renders one tweet row. onBind sets the relative time, the retweeted-by label, the text with
 * expanded links, the bold author name with a tinted handle, and the avatar loaded through
 * Picasso. When the tweet wraps a retweet, the text, name and avatar come from the inner tweet,
 * while the label names the outer tweet's user. Otherwise everything comes from the tweet itself
 * and the label is hidden. Each view is read through its binding delegate, paired with its index
 * in delegatedProperties.
 */
package app.adapters.guide.twitter.holders;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.twitter.TwitterItem;
import com.brivivel.android.app.model.twitter.Tweet;
import com.brivivel.android.app.model.twitter.TwitterUrl;
import com.brivivel.android.app.model.twitter.TwitterUser;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.images.PicassoProviderKt;
import com.brivivel.confa5qt0s.R;
import com.squareup.picasso.RequestCreator;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class TweetViewHolder extends BaseViewHolderKt<TwitterItem.TweetItem> {

    // Property references passed to the view binding delegates below
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TweetViewHolder.class), "userImageView",
                    "getUserImageView()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TweetViewHolder.class), "userNameView",
                    "getUserNameView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TweetViewHolder.class), "descriptionView",
                    "getDescriptionView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TweetViewHolder.class), "retweetView",
                    "getRetweetView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TweetViewHolder.class), "timeView",
                    "getTimeView()Landroid/widget/TextView;"))};

    public final ReadOnlyProperty userImageView = ViewBinderKt.bindView(this, R.id.user_icon);
    public final ReadOnlyProperty userNameView = ViewBinderKt.bindView(this, R.id.user_name);
    public final ReadOnlyProperty descriptionView = ViewBinderKt.bindView(this, R.id.description);
    public final ReadOnlyProperty retweetView = ViewBinderKt.bindView(this, R.id.retweet);
    public final ReadOnlyProperty timeView = ViewBinderKt.bindView(this, com.karumi.dexter.R.id.time);

    public TweetViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Accessor used by both branches of onBind, first to set the text and then to make links in
     * that same view clickable.
     */
    public final TextView getDescriptionView() {
        return (TextView) descriptionView.getValue(this, delegatedProperties[2]);
    }

    // Replaces shortened links in the tweet text with their original urls
    public final String expandUrls(Tweet tweet) {
        String text = tweet.getText();
        // String.replace swaps every occurrence of each short link, so a text holding short link S
        // twice, with original O, ends with O twice. Url entities are handled first, then media,
        // so a link listed in both is already gone by the second pass.
        for (TwitterUrl url : tweet.getEntities().getUrls()) {
            text = text.replace(url.getUrl(), url.getOriginalUrl());
        }
        for (TwitterUrl url : tweet.getEntities().getMedia()) {
            text = text.replace(url.getUrl(), url.getOriginalUrl());
        }
        return text;
    }

    public final CharSequence formatUserName(TwitterUser user, int displayNameColor) {
        return new SpannableStringBuilder()
                .append(Utils.textSpan(user.getName(), user.getName(), new StyleSpan(Typeface.BOLD)))
                .append(Utils.textTint(" @" + user.getScreenName(), displayNameColor));
    }

    /**
     * A null user hides the label with GONE so it takes no space. A non-null user sets it visible
     * again, which is needed because a recycled holder may have hidden it for an earlier item.
     */
    public final void setRetweetedBy(TwitterUser user) {
        TextView retweet = (TextView) retweetView.getValue(this, delegatedProperties[3]);
        if (user == null) {
            retweet.setVisibility(View.GONE);
        } else {
            retweet.setVisibility(View.VISIBLE);
            // The retweeter's screen name fills the placeholder in the retweeted_by_s format
            // string.
            retweet.setText(retweet.getContext().getString(R.string.retweeted_by_s, user.getScreenName()));
        }
    }

    @Override
    public void onBind(TwitterItem.TweetItem item) {
        // The time is computed once from getCreatedAt() in milliseconds at bind time, relative to
        // the moment of binding.
        Tweet tweet = item.getTweet();
        ((TextView) timeView.getValue(this, delegatedProperties[4]))
                .setText(TimeUtils.getRelativeTimeSpanString(tweet.getCreatedAt().getTime(), getContext()));

        Tweet retweet = tweet.getRetweet();
        // A non-null retweet means the row shows the inner tweet's content, while the outer
        // tweet's user is credited as the retweeter.
        if (retweet != null) {
            setRetweetedBy(tweet.getUser());
            getDescriptionView().setText(expandUrls(retweet));
            // Runs after setText on every bind, so links in the text just set become tappable.
            LinkClickMovementMethod.setTextViewLinkClickable(getDescriptionView());
            ((TextView) userNameView.getValue(this, delegatedProperties[1]))
                    .setText(formatUserName(retweet.getUser(), ContextCompat.getColor(getContext(), R.color.rhino)));
            // The avatar request shows placeholder_avatar both while loading and on error, scales
            // the image to the ImageView bounds with fit(), and loads with no callback.
            RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(),
                    retweet.getUser().getImageUrl());
            creator.placeholder(com.brivivel.android.app.R.drawable.placeholder_avatar);
            creator.error(com.brivivel.android.app.R.drawable.placeholder_avatar);
            creator.fit();
            creator.into((ImageView) userImageView.getValue(this, delegatedProperties[0]), null);
        } else {
            // Passing null hides a retweet label that a recycled retweet row may have left
            // visible.
            setRetweetedBy(null);
            getDescriptionView().setText(expandUrls(tweet));
            LinkClickMovementMethod.setTextViewLinkClickable(getDescriptionView());
            ((TextView) userNameView.getValue(this, delegatedProperties[1]))
                    .setText(formatUserName(tweet.getUser(), ContextCompat.getColor(getContext(), R.color.rhino)));
            RequestCreator creator = PicassoProviderKt.loadSafe(PicassoProvider.Companion.get(),
                    tweet.getUser().getImageUrl());
            creator.placeholder(com.brivivel.android.app.R.drawable.placeholder_avatar);
            creator.error(com.brivivel.android.app.R.drawable.placeholder_avatar);
            creator.fit();
            creator.into((ImageView) userImageView.getValue(this, delegatedProperties[0]), null);
        }
    }
}
