/*
 * Builds a popup list of the slash commands offered by the robot contacts available in a chat
 * session and shows it above an input anchor view. The constructor gathers commands from the
 * messenger, sorts them by owner name and appends the last used command as the final row. It then
 * wires clicks to insert the chosen command through the listener and fixes the popup height from
 * the measured rows. CommandAdapter renders two row kinds and groups consecutive commands of one
 * owner under one header, and show() places the popup just above the anchor and announces the list
 * for accessibility.
 */
package app.chat.threads;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos.RobotCommand;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomBuddyGroup;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.audio.autoconnect.ChatInputBridge;
import app.audio.autoconnect.MeetingFragment2;
import us.zoom.androidlib.util.AccessibilityUtil;
import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class SlashCommandPopup extends PopupWindow {
    /**
     * All gathered commands. filteredCommands starts as a copy and is the same list object that
     * the adapter and the click handler read, so their positions match.
     */
    public List<CommandItem> commands = new ArrayList<>();
    public List<CommandItem> filteredCommands = new ArrayList<>();

    public View contentView;
    public View anchorView;
    public String sessionId;

    public Context context;
    public ListView listView;
    /**
     * Tallest the popup may be: the anchor's global visible top, minus the status bar height, plus
     * margin.
     */
    public int topY;
    /**
     * 20 dp in pixels, used twice as extra padding in the measured height and once as the overlap
     * with the anchor in show().
     */
    public int margin;
    /**
     * Floor for the popup height, 100 dp in pixels.
     */
    public int minHeight;
    /**
     * Sum of the measured row heights plus padding, filled by measureContentHeight; it stays 0
     * when no adapter was made.
     */
    public int popupHeight;

    /**
     * Clicks do nothing while this is null; when set it must be a ChatInputBridge, since a click
     * casts it to one.
     */
    public CommandListener listener;

    /**
     * The anchor must already be laid out, because its visible rect fixes topY here. Commands are
     * gathered only once, so a new popup is needed to pick up changes.
     */
    public SlashCommandPopup(Context context, View anchorView, String sessionId) {
        super();
        this.context = context;
        this.anchorView = anchorView;
        this.sessionId = sessionId;

        contentView = View.inflate(context, R.layout.zm_mm_slash_command_popup, null);
        listView = (ListView) contentView.findViewById(R.id.slash_command_listView);

        Rect localRect = new Rect();
        this.anchorView.getGlobalVisibleRect(localRect);
        final int statusHeight = UIUtil.getStatusBarHeight(context);
        margin = UIUtil.dip2px(this.context, 20);
        // Example: an anchor top of 1500 px, a status bar of 75 px and a 60 px margin give topY
        // 1485.
        topY = localRect.top - statusHeight + margin;
        minHeight = UIUtil.dip2px(this.context, 100);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(false);
        this.setAnimationStyle(R.style.zm_popwindow_anim_style);


        // Gathered into a local list, so the field is replaced only after gathering ends, even
        // when the labeled block is left early.
        List<CommandItem> commands = new ArrayList<>();
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        collect:
        if (zoomMessenger != null) {
            ZoomChatSession session = zoomMessenger.getSessionById(this.sessionId);
            if (session != null) {
                List<String> robotBuddies = new ArrayList<>();
                // Group sessions ask the messenger for the session's robots; one-to-one sessions
                // take every buddy of the robot buddy group.
                if (session.isGroup()) {
                    robotBuddies = zoomMessenger.getAllRobotBuddies(this.sessionId);
                } else {
                    // 61: buddy group type of the robots
                    ZoomBuddyGroup robotsGroup = zoomMessenger.getBuddyGroupByType(61);
                    if (robotsGroup != null) {
                        int buddyCount = robotsGroup.getBuddyCount();
                        for (int i = 0; i < buddyCount; i++) {
                            ZoomBuddy buddy = robotsGroup.getBuddyAt(i);
                            if (buddy != null) {
                                String jid = buddy.getJid();
                                if (jid != null) {
                                    robotBuddies.add(jid);
                                }
                            }
                        }
                    }
                }

                // getAllRobotBuddies may give null. Otherwise the loop skips the current user,
                // room systems, non-robots and robots without commands, and adds one item per
                // command in the robot's own order.
                if (robotBuddies != null) {
                    ZoomBuddy myself = zoomMessenger.getMyself();
                    if (myself == null) {
                        // no sorting and no last used command without the current user
                        break collect;
                    }
                    String myJid = myself.getJid();

                    for (int i = 0; i < robotBuddies.size(); i++) {
                        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(robotBuddies.get(i));
                        if (buddy == null) {
                            continue;
                        }
                        if (StringUtil.n(buddy.getJid(), myJid)) {
                            continue;
                        }
                        if (buddy.isZoomRoom()) {
                            continue;
                        }

                        if (buddy.isRobot()) {
                            IMAddrBookItem addrBookItem = IMAddrBookItem.f(buddy);
                            if (addrBookItem != null) {
                                List<RobotCommand> robotCommands = addrBookItem.M();
                                if (CollectionsUtil.c(robotCommands)) {
                                    continue;
                                }
                                for (RobotCommand robotCommand : robotCommands) {
                                    commands.add(new CommandItem(addrBookItem, robotCommand, CommandAdapter.kCommandCell));
                                }
                            }
                        }
                    }
                }
                // The PRIMARY collator ignores differences of case and accents, and
                // Collections.sort is stable. Commands of one owner therefore keep their order and
                // stay adjacent for the header grouping in getView.
                if (commands.size() > 1) {
                    Collections.sort(commands, new RobotCommandComparator(CompatUtils.a()));
                }

                //add last used
                RobotCommand lastUsedCmd = zoomMessenger.getLastUsedRobotCommand();
                // Skipped when the command text or the owner jid is empty, or when the owner can't
                // be found. Otherwise it is appended after sorting, so it is the final row, the
                // one setSelection scrolls to.
                if (lastUsedCmd != null && !TextUtils.isEmpty(lastUsedCmd.getCommand())) {
                    String jid = lastUsedCmd.getJid();
                    if (!TextUtils.isEmpty(jid)) {
                        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                        if (buddy != null) {
                            commands.add(new CommandItem(IMAddrBookItem.f(buddy), lastUsedCmd, CommandAdapter.kLastCommandCell));
                        }
                    }
                }

            }
        }

        this.commands = commands;

        // With no commands no adapter is made, so measureContentHeight leaves popupHeight at 0 and
        // show() returns early.
        if (!this.commands.isEmpty()) {

            // hold all workable commands
            filteredCommands.addAll(this.commands);


            // The adapter keeps a reference to filteredCommands itself, not a copy.
            final CommandAdapter adapter = new CommandAdapter(context, filteredCommands);
            this.adapter = adapter;

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        // position indexes filteredCommands directly because the adapter shows
                        // that same list.
                        CommandItem commandItem = filteredCommands.get(position);
                        ChatInputBridge bridge = (ChatInputBridge) listener;
                        if (commandItem != null && commandItem.command != null && commandItem.prefix != null) {
                            if (commandItem.kind == CommandAdapter.kLastCommandCell) {
                                // strip the prefix from the last used command
                                String args = commandItem.command.getCommand().trim();
                                // Example: prefix "/poll" and saved text "/poll Lunch?" give args
                                // "Lunch?"; saved text "/poll" alone gives an empty argument
                                // string.
                                if (TextUtils.equals(args, commandItem.prefix.trim())) {
                                    args = "";
                                } else if (args.startsWith(commandItem.prefix)) {
                                    args = args.substring(commandItem.prefix.length()).trim();
                                }
                                MeetingFragment2 fragment = bridge.fragment;
                                fragment.insertSlashCommand(commandItem.prefix, args, commandItem.ownerJid);
                            } else {
                                MeetingFragment2 fragment = bridge.fragment;
                                // Regular rows pass the command text itself, trimmed, along with
                                // the owner's prefix and jid.
                                fragment.insertSlashCommand(commandItem.prefix, commandItem.command.getCommand().trim(), commandItem.ownerJid);
                            }
                        }
                        // The popup closes after any click while a listener is set, even when the
                        // item had no command or no prefix and nothing was inserted.
                        dismiss();
                    }
                }
            });

            // Scrolls to the last row, which holds the last used command when one was found.
            listView.setSelection(adapter.getCount() - 1);
        }


        measureContentHeight();

        // The topY ceiling is checked first, so it wins even when topY is below minHeight.
        // Example: three 150 px rows plus 120 px padding give 570; with topY 1485 and minHeight
        // 300 the height is 570.
        if (popupHeight > topY) {
            this.setHeight(topY);
        } else if (popupHeight < minHeight) {
            this.setHeight(minHeight);
        } else {
            this.setHeight(popupHeight);
        }
    }

    /**
     * Renders every row once without a parent and measures it unconstrained, since a spec of 0 is
     * MeasureSpec.UNSPECIFIED, to sum the natural heights. margin is then added on both ends.
     * Nothing is measured while there is no adapter.
     */
    public final void measureContentHeight() {
        if (adapter != null && listView != null) {
            popupHeight = 0;
            final int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View view = adapter.getView(i, null, null);
                if (view != null) {
                    view.measure(0, 0);
                    popupHeight += + view.getMeasuredHeight();
                }
            }
            //add padding extra height;
            popupHeight += margin * 2;
        }
    }

    /**
     * Puts the popup's top at the anchor's screen top, minus the popup height, plus margin, so the
     * popup overlaps the anchor by margin pixels. Example: an anchor at y 1600, height 570 and
     * margin 60 give y 1090. A popup already showing is moved and resized instead.
     */
    public void show() {

        if (anchorView == null || context == null || filteredCommands.isEmpty()) {
            return;
        }

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int y = location[1] - getHeight() + margin;
        if (isShowing()) {
            update(0, y, getWidth(), getHeight());
        } else {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, y);
        }

        // The announcement is posted so it runs after layout, when getChildCount reflects the rows
        // actually on screen. It is formatted with that visible count and the total number of
        // commands.
        if (AccessibilityUtil.e(context)) {
            getContentView().post(new Runnable() {
                @Override
                public void run() {
                    AccessibilityUtil.b(getContentView(), context.getString(R.string.zm_accessibility_slash_cmd_77835,
                            listView.getChildCount(), filteredCommands.size()), true);
                }
            });
        }
    }

    /**
     * With a null owner, ownerName and ownerJid stay empty and prefix stays null; such a row shows
     * an empty prefix, and clicking it inserts nothing.
     */
    public class CommandItem {
        public String ownerName = "";
        public String ownerJid = "";
        public String prefix;
        public RobotCommand command;
        /**
         * kind :
         * 0: robot command item
         * 1: recent used command item
         */
        public int kind = 0;

        public CommandItem(IMAddrBookItem owner, RobotCommand cmd, int kind) {
            this.command = cmd;
            this.kind = kind;
            if (owner != null) {
                ownerName = owner.O();
                ownerJid = owner.z();
                prefix = owner.L();
            }
        }
    }

    public CommandAdapter adapter;

    /**
     * Uses two row layouts keyed by CommandItem.kind, which must be 0 or 1 to stay within
     * getViewTypeCount. ListView then recycles only views of the same kind, so getView inflates a
     * layout only when convertView is null.
     */
    public class CommandAdapter extends BaseAdapter {
        private static final int kCommandCell = 0;
        private static final int kLastCommandCell = 1;
        public List<CommandItem> items = new ArrayList<>();
        public Context context;

        public CommandAdapter(Context mContext, List<CommandItem> items) {
            this.items = items;
            this.context = mContext;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).kind;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = items.get(position).kind;
            if (convertView == null) {
                if (type == kCommandCell) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.zm_mm_slash_command_item, parent, false);
                } else {
                    convertView = LayoutInflater.from(context).inflate(R.layout.zm_mm_slash_command_last_item, parent, false);
                }
            }

            CommandItem item = items.get(position);

            if (type == kCommandCell) {
                View topBlank = convertView.findViewById(R.id.slash_command_item_top_blank);
                AvatarView avatarView = (AvatarView) convertView.findViewById(R.id.slash_command_item_owner_avatar);
                LinearLayout ownerLayout = (LinearLayout) convertView.findViewById(R.id.slash_command_item_owner_linear);
                TextView ownerTextView = (TextView) convertView.findViewById(R.id.slash_command_item_owner);
                TextView commandProfix = (TextView) convertView.findViewById(R.id.slash_command_item_command_profix);
                TextView commandTextView = (TextView) convertView.findViewById(R.id.slash_command_item_command);
                TextView decTextview = (TextView) convertView.findViewById(R.id.slash_command_item_dec);

                avatarView.setBorderColor(ContextCompat.getColor(SlashCommandPopup.this.context, R.color.zm_mm_slash_popup_avatar_border_color));
                avatarView.setBorderSize(UIUtil.dip2px(SlashCommandPopup.this.context, 0.5F));

                // A header with the owner name and avatar opens each run of items with the same
                // owner name. topBlank adds a gap only before a new owner after the first row.
                // Example: owners A, A, B show headers on rows 0 and 2, with the gap only on row
                // 2.
                if (position == 0) {
                    topBlank.setVisibility(View.GONE);
                    ownerLayout.setVisibility(View.VISIBLE);
                    ownerTextView.setText(item.ownerName);
                    loadAvatar(avatarView, item.ownerJid);
                } else if (position > 0) {
                    CommandItem preItem = (CommandItem) getItem(position - 1);
                    if (item.ownerName.equals(preItem.ownerName)) {
                        ownerLayout.setVisibility(View.GONE);
                        topBlank.setVisibility(View.GONE);
                    } else {
                        ownerLayout.setVisibility(View.VISIBLE);
                        ownerTextView.setText(item.ownerName);
                        topBlank.setVisibility(View.VISIBLE);
                        loadAvatar(avatarView, item.ownerJid);
                    }
                } else {
                    topBlank.setVisibility(View.GONE);
                    ownerLayout.setVisibility(View.GONE);
                }

                commandProfix.setText(item.prefix);
                // The description line collapses when the command has no short description.
                if (item.command != null) {
                    commandTextView.setText(item.command.getCommand());
                    if (TextUtils.isEmpty(item.command.getShortDescription())) {
                        decTextview.setVisibility(View.GONE);
                    } else {
                        decTextview.setVisibility(View.VISIBLE);
                        decTextview.setText(item.command.getShortDescription());
                    }
                }
            } else {
                // Last-used rows are made only from a non-null command with text, so getCommand is
                // read without a check. The prefix is cut off without trimming the rest, unlike in
                // the click handler.
                TextView commandProfix = (TextView) convertView.findViewById(R.id.slash_command_item_last_used_profix);
                TextView commandTextView = (TextView) convertView.findViewById(R.id.slash_command_item_last_used);
                String prefix = item.prefix != null ? item.prefix : "";
                commandProfix.setText(prefix);
                String command = item.command.getCommand();
                if (TextUtils.equals(prefix.trim(), command.trim())) {
                    command = "";
                } else if (command.startsWith(prefix)) {
                    command = command.substring(prefix.length());
                }
                commandTextView.setText(command);
            }

            return convertView;
        }

        /**
         * Skips rows with an empty jid or no messenger, and leaves the avatar unchanged when
         * IMAddrBookItem.f returns null.
         */
        public final void loadAvatar(AvatarView avatarView, String ownerJid) {
            if (TextUtils.isEmpty(ownerJid)) {
                return;
            }
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(ownerJid);
            IMAddrBookItem item = IMAddrBookItem.f(buddy);
            if (item != null) {
                avatarView.f(item.j());
            }
        }
    }

    /**
     * Orders items by owner name only, treating a null name as empty. The PRIMARY strength makes
     * names that differ only in case or accents compare equal, e.g. "Poll bot" and "poll bot".
     */
    public class RobotCommandComparator implements Comparator {
        public Collator collator;

        public RobotCommandComparator(Locale locale) {
            collator = Collator.getInstance(locale);
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(Object obj, Object another) {
            CommandItem first = (CommandItem) obj;
            CommandItem second = (CommandItem) another;

            if (first == second)
                return 0;

            String firstName = first.ownerName;
            if (firstName == null) {
                firstName = "";
            }
            String secondName = second.ownerName;
            if (secondName == null) {
                secondName = "";
            }
            return collator.compare(firstName, secondName);
        }
    }

    /**
     * Declares no methods; the click handler reaches the chat fragment by casting the listener to
     * ChatInputBridge.
     */
    public interface CommandListener {}
}
