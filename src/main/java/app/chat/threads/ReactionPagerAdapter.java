/*
 * Feeds a view pager with one fragment page per entry of the public reactions list, which callers
 * fill and can order with ReactionComparator before the pager reads it. Page titles and page
 * bodies both print the emoji followed by its count. The body takes them from fragment arguments,
 * so a page the fragment manager rebuilds still shows them.
 */
package app.chat.threads;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The pages of a message's reaction details: one page per emoji, titled with the emoji and its count. */
public class ReactionPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public ChatMessageItem threadMessage;
    public List<EmojiReaction> reactions = new ArrayList<>();

    public ReactionPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behavior only the shown page is resumed while the others stop at started; the
        // state adapter may drop off-screen pages and rebuild them through getItem.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        return reactions.size();
    }

    @Override
    public Fragment getItem(int position) {
        EmojiReaction reaction = reactions.get(position);
        return ReactionPage.newInstance(reaction.emoji, reaction.count);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        EmojiReaction reaction = reactions.get(position);
        return reaction.emoji + " " + reaction.count;
    }

    /** Most given first. */
    public static class ReactionComparator implements Comparator<EmojiReaction> {
        @Override
        public int compare(EmojiReaction a, EmojiReaction b) {
            // The arguments are swapped so larger counts come first: comparing counts 2 and 5
            // gives a positive result, placing 5 ahead of 2.
            return Long.compare(b.count, a.count);
        }
    }

    /** One page: the emoji and how many gave it. */
    public static class ReactionPage extends Fragment {
        static ReactionPage newInstance(String emoji, long count) {
            ReactionPage page = new ReactionPage();
            Bundle args = new Bundle();
            args.putString("emoji", emoji);
            args.putLong("count", count);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            Bundle args = getArguments();
            // A page made without newInstance has no arguments, and its text then stays empty.
            if (args != null) {
                text.setText(args.getString("emoji") + " " + args.getLong("count"));
            }
            return text;
        }
    }
}
