/*
 * Maps a reaction id and skin tone to a drawable loaded through the global app context. Only ids 1
 * and 2 have drawables; any other id, a missing context or missing resources yield null.
 */
package app.share.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.account.ui.AppContext2;

import com.brivivel.zoom.R;

/**
 * Class to get the drawable of an emoji reaction.
 */
public class ReactionDrawables {

	public static Drawable getReactionDrawable(int reactionId, int skinTone) {
		Context context = AppContext2.getGlobalContext();
		if (context == null) {
			return null;
		}
		Resources res = context.getResources();
		if (res == null) {
			return null;
		}
		if (reactionId == 1) {
			int resourceId;
			// Tones 2 to 6 select a toned variant, and any other tone, including 0 or 1, falls to
			// the base image.
			switch (skinTone) {
				default:
					resourceId = R.drawable.reaction_1f44f;
					break;
				case 2:
					resourceId = R.drawable.reaction_1f44f_1f3fb;
					break;
				case 3:
					resourceId = R.drawable.reaction_1f44f_1f3fc;
					break;
				case 4:
					resourceId = R.drawable.reaction_1f44f_1f3fd;
					break;
				case 5:
					resourceId = R.drawable.reaction_1f44f_1f3fe;
					break;
				case 6:
					resourceId = R.drawable.reaction_1f44f_1f3ff;
					break;
			}
			// A null theme loads the resource without theme attributes applied.
			return res.getDrawable(resourceId, null);
		} else if (reactionId == 2) {
			int resourceId;
			// For example, (2, 4) returns reaction_1f44d_1f3fd, while (2, 9) returns
			// reaction_1f44d.
			switch (skinTone) {
				default:
					resourceId = R.drawable.reaction_1f44d;
					break;
				case 2:
					resourceId = R.drawable.reaction_1f44d_1f3fb;
					break;
				case 3:
					resourceId = R.drawable.reaction_1f44d_1f3fc;
					break;
				case 4:
					resourceId = R.drawable.reaction_1f44d_1f3fd;
					break;
				case 5:
					resourceId = R.drawable.reaction_1f44d_1f3fe;
					break;
				case 6:
					resourceId = R.drawable.reaction_1f44d_1f3ff;
					break;
			}
			return res.getDrawable(resourceId, null);
		}
		return null;
	}
}
