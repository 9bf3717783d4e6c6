/*
 * Builds a letter avatar (initials on a color picked from the name) and, when a picture URL is
 * known, hands it to Picasso as the image shown while loading and on error. Builder gathers names,
 * color key, URL, size and an optional Cache through chained calls that each overwrite the earlier
 * value. placeholder() turns that state into a drawable, and into() either shows it directly or
 * starts the Picasso load. A forItem call is needed before placeholder() or into(), because
 * colorKey otherwise stays null and getAvatarColor fails on it.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brivivel.android.app.adapters.guide.schedule.session.PostOwner;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.attendee.OrganizationRepresentative;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.transformation.SquareInsetsTransformation;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.LettersAvatar;
import com.squareup.picasso.RequestCreator;

import app.ui.helpers.BadgeFirstNameSupplier;
import app.ui.helpers.BadgeIconSupplier;
import app.ui.helpers.BadgeLastNameSupplier;
import app.ui.helpers.SpeakerPhotoUrlSupplier;

import java.util.IdentityHashMap;
import java.util.Map;

public class AvatarLoader {
    /**
     * Sixteen entries. getAvatarColor indexes them by a sum over the color key, so the same key
     * always gets the same entry.
     */
    private static final String[] AVATAR_COLORS = {
            "#F98F87",
            "#C47ED0",
            "#A489D4",
            "#7986CB",
            "#6694CC",
            "#6AB5F3",
            "#67C3EB",
            "#53C9D9",
            "#4DB6AC",
            "#81C784",
            "#AED581",
            "#CAD65E",
            "#E6BA39",
            "#F5AA3B",
            "#FF8A65",
            "#90A4AE"};

    public static LettersAvatar createAvatar(Context context, String firstName, String lastName, String colorKey) {
        LettersAvatar avatar = createAvatarColoredPlaceHolder(context, firstName, lastName, colorKey);

        return avatar;
    }

    private static LettersAvatar createAvatarColoredPlaceHolder(Context context, String firstName, String lastName, String colorKey) {
        int placeholderColor = getAvatarColor(colorKey);
        String nameLetters = getNameLetters(firstName, lastName);

        return new LettersAvatar(context, placeholderColor, nameLetters);
    }

    /**
     * Adds the char values and takes the sum modulo the palette size. For example, the key "Ab"
     * gives 65 + 98 = 163, and 163 % 16 = 3, which is the fourth color. Math.abs keeps the index
     * non-negative even if the int sum overflows. A null key throws.
     */
    private static int getAvatarColor(String colorKey) {
        int charSum = 0;
        for(char c : colorKey.toCharArray()) {
            charSum = charSum + (int) c;
        }

        return Color.parseColor(AVATAR_COLORS[Math.abs(charSum) % AVATAR_COLORS.length]);
    }

    /**
     * Takes a whole code point, so a character stored as a surrogate pair is not split in half.
     * The string must be non-empty, because codePointAt(0) throws otherwise.
     */
    private static String getFirstCodePoint(String str) {
        int codePoint = str.codePointAt(0);
        return new String(new int[]{codePoint}, 0, 1);
    }

    /**
     * Builds initials from the trimmed names. ("john", "smith") gives "JS", (null, "lee") gives
     * "L", and ("anna maria", null) gives "AM". If both names are empty, the result is "" and
     * upper-casing is skipped.
     */
    private static String getNameLetters(String firstName, String lastName) {
        firstName = firstName == null? "" : Utils.stringTrim(firstName);
        lastName = lastName == null? "" : Utils.stringTrim(lastName);

        String result;

        if(firstName.length() == 0 && lastName.length() == 0) {
            result = "";
        } else {
            if(firstName.length() == 0) {
                result = getFirstCodePoint(lastName);
            } else if(lastName.length() == 0) {
                // When there is no last name, the first name may hold several words, so the first
                // and last words are used.
                String[] parts = firstName.split("\\s+");
                int partsCount = parts.length;

                if(partsCount > 1) {
                    result = getFirstCodePoint(parts[0])+getFirstCodePoint(parts[partsCount-1]);
                } else {
                    result = getFirstCodePoint(firstName);
                }
            } else {
                result = getFirstCodePoint(firstName)+getFirstCodePoint(lastName);
            }

            result = result.toUpperCase();
        }

        return result;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Holds one bitmap per key object, so repeated placeholder() calls with the same key redraw
     * into that bitmap instead of allocating a new one.
     */
    public static class Cache {
        // Keys are compared by identity, not by equals/hashCode
        private Map<Object, BitmapDrawable> avatarMap = new IdentityHashMap<>();

        public BitmapDrawable getOrCreateBitmapDrawable(Context context, Object cacheKey, int size) {
            BitmapDrawable cachedBitmap = avatarMap.get(cacheKey);

            // The size from the first request for a key fixes the bitmap size, and later sizes are
            // ignored. createBitmap rejects sizes of zero or less, so the default -1 fails here.
            if(cachedBitmap == null) {
                Bitmap originalBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                cachedBitmap = new BitmapDrawable(context.getResources(), originalBitmap);
                avatarMap.put(cacheKey, cachedBitmap);
            }

            return cachedBitmap;
        }
    }

    public static class Builder {
        private final Context context;
        private Cache cache;
        private Object cacheKey;
        private String firstName;
        private String lastName;
        private String colorKey;
        /**
         * -1 means no size was set: the letter avatar keeps its own size, and Picasso fits the
         * picture to the target view when a URL is set.
         */
        private int size = -1;
        private String url;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder forItem(Badge badge) {
            this.firstName = Utils.nullSafe(new BadgeFirstNameSupplier(badge));
            this.lastName = Utils.nullSafe(new BadgeLastNameSupplier(badge));
            colorKey(firstName, lastName);
            this.url = Utils.nullSafe(new BadgeIconSupplier(badge));

            return this;
        }

        public Builder forItem(Profile profile) {
            return forItem(profile.badge());
        }

        public Builder forItem(Attendee attendee) {
            return forItem(attendee.badge());
        }

        public Builder forItem(AttendeeStripped attendee) {
            firstName = attendee.firstName();
            lastName = attendee.lastName();
            colorKey(firstName, lastName);
            url = attendee.icon();

            return this;
        }

        public Builder forItem(OrganizationRepresentative representative) {
            firstName = representative.getFirstName();
            lastName = representative.getLastName();
            colorKey(firstName, lastName);
            url = representative.getIcon();

            return this;
        }

        public Builder forItem(PostOwner owner) {
            firstName = owner.getFirstName();
            lastName = owner.getLastName();
            colorKey(firstName, lastName);
            url = owner.getAvatarUrl();

            return this;
        }

        public Builder forItem(Speaker speaker) {
            firstName = speaker.firstName();
            lastName = speaker.lastName();
            colorKey(firstName, lastName);
            url = Utils.nullSafe(new SpeakerPhotoUrlSupplier(speaker));

            return this;
        }

        public Builder forItem(LeaderboardAttendee attendee) {
            firstName = attendee.firstName();
            lastName = attendee.lastName();
            colorKey(firstName, lastName);
            url = attendee.icon();

            return this;
        }

        public Builder forItem(ChatParticipant participant) {
            firstName = participant.getFirstName();
            lastName = participant.getLastName();
            colorKey(firstName, lastName);
            url = participant.getIcon();

            return this;
        }

        /**
         * Splits on single spaces, so "Mary Ann Lee" gives "Mary" and "Ann", and the rest is
         * dropped. A name made only of spaces splits into an empty array, so the earlier names
         * stay. The url is not touched.
         */
        public Builder forItem(String name) {
            String[] parts = name.split(" ");

            if(parts.length > 0) {
                firstName = parts[0];
                lastName = parts.length > 1? parts[1] : null;
            }

            colorKey(firstName, lastName);

            return this;
        }

        public Builder placeholderCache(Cache cache, Object cacheKey) {
            this.cache = cache;
            this.cacheKey = cacheKey;

            return this;
        }

        public Builder resize(int avatarSize) {
            this.size = avatarSize;

            return this;
        }

        public Builder resizeDimen(int avatarSizeResId) {
            this.size = context.getResources().getDimensionPixelSize(avatarSizeResId);

            return this;
        }

        /**
         * A null name counts as empty, so ("Ann", null), ("Ann", "") and ("An", "n") all share one
         * color.
         */
        private void colorKey(String firstName, String lastName) {
            if(firstName == null) {
                firstName = "";
            }

            if(lastName == null) {
                lastName = "";
            }

            colorKey = firstName+lastName;
        }

        /**
         * With a cache, the avatar is drawn into the cached bitmap and that shared BitmapDrawable
         * is returned. Every view given the same key therefore shows the latest drawing.
         */
        public Drawable placeholder() {
            Drawable result;

            LettersAvatar avatar = AvatarLoader.createAvatar(context, firstName, lastName, colorKey);
            avatar.setShape(1);

            if(size != -1) {
                avatar.setSize(size);
            }

            if(cache != null) {
                BitmapDrawable originalBitmap = cache.getOrCreateBitmapDrawable(context, cacheKey, size);

                Bitmap bitmap = originalBitmap.getBitmap();
                Canvas targetCanvas = new Canvas();
                targetCanvas.setBitmap(bitmap);
                // Sizes the avatar to the cached bitmap so it fills the whole bitmap.
                avatar.setBounds(0, 0, targetCanvas.getWidth(), targetCanvas.getHeight());
                avatar.draw(targetCanvas);

                result = originalBitmap;
            } else {
                result = avatar;
            }

            return result;
        }

        public void into(ImageView target) {
            Drawable placeholder = placeholder();

            // Cancelling the target's pending Picasso request stops an earlier load from later
            // replacing this placeholder, for example in a reused row view.
            if(url == null || url.trim().length() == 0) {
                PicassoProvider.get()
                        .cancelRequest(target);

                target.setImageDrawable(placeholder);
            } else {
                RequestCreator request = PicassoProvider.get()
                        .load(url);

                // An explicit size resizes to a size×size square. Otherwise fit() waits for the
                // ImageView to be measured and uses its size.
                if(size != -1) {
                    request = request.resize(size, size);
                } else {
                    request = request.fit();
                }

                request
                        .centerCrop()
                        .transform(SquareInsetsTransformation.instance)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(target);
            }
        }
    }
}
