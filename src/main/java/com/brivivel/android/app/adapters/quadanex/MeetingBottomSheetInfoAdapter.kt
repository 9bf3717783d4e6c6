/*
 * Supplies the pages of a ViewPager2 in a meeting bottom sheet: organization details, the
 * attendee's profile and, when a conversation exists, a chat page. Each page is built by
 * ContentSwitcherCompat.asFragment from a params object and a fragment class, at the index given
 * by its Pages entry. createFragment also puts every new page into the caller's listener list and
 * takes it out on ON_DESTROY, so that list and the pager's fragments share lifetimes. getItemCount
 * keeps the chat index out of reach when conversation is null.
 */
package com.brivivel.android.app.adapters.quadanex

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.chat.ConversationFragment
import com.brivivel.android.app.fragments.quadanex.pages.ChildBottomSheetPageCollapsedListener
import com.brivivel.android.app.fragments.quadanex.pages.MeetingOrganizationDetailsFragment
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.AttendeeParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.ui.navigation.params.MeetingOrganizationParams

class MeetingBottomSheetInfoAdapter(fm: Fragment,
                                    private val organizationId: String,
                                    private val attendee: Attendee,
                                    private val conversation: Conversation?,
                                    private val childBottomSheetPageCollapsedListeners: MutableList<ChildBottomSheetPageCollapsedListener>)
    : FragmentStateAdapter(fm) {

    /**
     * A null conversation gives a count of 2, so the pager only asks for positions 0 and 1;
     * otherwise the count is the number of Pages entries, 3. This works only because CHAT has the
     * highest position.
     */
    override fun getItemCount() = if (conversation == null) 2 else Pages.values().size

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            Pages.ORGANIZATION.position -> {
                ContentSwitcherCompat.asFragment(
                        MeetingOrganizationParams(organizationId),
                        MeetingOrganizationDetailsFragment::class.java
                )
            }
            Pages.PROFILE.position -> {
                ContentSwitcherCompat.asFragment(
                        AttendeeParams.create(attendee.id, true),
                        DormeRiaFragment::class.java
                )
            }
            // This throw is reached only if position 2 is asked for while conversation is null,
            // which the count of 2 rules out.
            Pages.CHAT.position -> {
                conversation?.let {
                    ContentSwitcherCompat.asFragment(
                            ConversationParams(
                                    conversation = it,
                                    isShowInMeeting = true
                            ),
                            ConversationFragment::class.java
                    )
                } ?: throw IllegalArgumentException(
                        "Trying create ConversationFragment with " +
                                "null conversation in ${MeetingBottomSheetInfoAdapter::class.java.name}")
            }
            else -> {
                // Any position other than 0, 1 or 2 matches no Pages entry.
                throw IllegalArgumentException("Bad Tab item position in ${MeetingBottomSheetInfoAdapter::class.java.name}")
            }
        }
        // The created page is added to the listener list without a type check.
        @Suppress("UNCHECKED_CAST")
        (childBottomSheetPageCollapsedListeners as MutableList<Any>).add(fragment)
        // The observer is tied to the page's own lifecycle, so the list entry is removed without
        // the caller having to track pages.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Identity (===) removes this instance only, not another page that might compare
                // equal to it.
                childBottomSheetPageCollapsedListeners.removeAll { it === fragment }
            }
        })
        // Every created page is added to the shared list and removed from it again when it is
        // destroyed.
        return fragment
    }

    /**
     * position must equal the pager index that createFragment matches on, and the number of
     * entries sets the full page count.
     */
    enum class Pages(val position: Int, val iconRes: Int) {
        ORGANIZATION(0, R.drawable.selector_meeting_bottom_sheet_organization),
        PROFILE(1, R.drawable.selector_meeting_bottom_sheet_profile),
        CHAT(2, R.drawable.selector_meeting_bottom_sheet_chat)
        ;
    }
}
