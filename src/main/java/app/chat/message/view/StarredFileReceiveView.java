/*
 * Shows a received file message and, for starred items, fills a title row with the conversation
 * name, message time, sender label and a note on thread origin or reply count. setMessageItem lets
 * the parent bind the shared content first, then calls setStarredMessage, which uses the child
 * views that bindViews looked up. Starred items hide the parent's header; unstarred ones hide the
 * title row and note.
 */
package app.chat.message.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.BuddyNameUtil;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;

/**
 * 收到的文件消息视图，作为收藏消息显示时会额外显示会话标题、时间和来源说明
 */
public  class StarredFileReceiveView extends FileMessageItemView {
	/**
	 * Title-row child views found in bindViews; they stay null until bindViews has run.
	 */
	public LinearLayout titleLinear;
	public LinearLayout contactLinear;
	public TextView contactName;
	public LinearLayout groupLinear;
	public TextView groupContact;
	public TextView groupName;
	public TextView timeText;

	public TextView starDescription;

	public StarredFileReceiveView(Context context) {
		super(context);
	}

	@Override
	public void inflateContent() {
		inflate(getContext(), R.layout.zm_message_file_receive, this);
	}

	@Override
	public void bindViews() {
		super.bindViews();
		
		titleLinear = (LinearLayout) findViewById(R.id.zm_starred_message_list_item_title_linear);
		contactLinear = (LinearLayout) findViewById(R.id.zm_starred_message_list_item_contact_linear);
		contactName = (TextView) findViewById(R.id.zm_starred_message_list_item_contact_name);
		
		groupLinear = (LinearLayout) findViewById(R.id.zm_starred_message_list_item_group_linear);
		groupContact = (TextView) findViewById(R.id.zm_starred_message_list_item_group_contact);
		groupName = (TextView) findViewById(R.id.zm_starred_message_list_item_group_name);
		
		timeText = (TextView) findViewById(R.id.zm_starred_message_list_item_time);

		starDescription = (TextView) findViewById(R.id.txtStarDes);
			}

	@Override
	public void setMessageItem(ChatMessageItem messageItem) {
		super.setMessageItem(messageItem);
		setStarredMessage(messageItem);
	}

	public  void setStarredMessage(ChatMessageItem messageItem){
		if(messageItem.isStarred)
		{
			titleLinear.setVisibility(View.VISIBLE);
			headerView.setVisibility(View.GONE);
			// A missing messenger, self buddy or session ends the update after the title row is
			// already visible, so its earlier text stays in place.
			ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
			if (zoomMessenger == null) {
				return;
			}

			ZoomBuddy myself = zoomMessenger.getMyself();
			if (myself == null) {
				return;
			}

			ZoomChatSession sessionById = zoomMessenger.getSessionById(messageItem.sessionId);
			if (sessionById == null) {
				return;
			}
			ZoomBuddy sessionBuddy = null;
			ZoomGroup sessionGroup = null;
			if(messageItem.isGroupMessage)//group
			{
				contactLinear.setVisibility(View.GONE);
				groupLinear.setVisibility(View.VISIBLE);
				sessionGroup = sessionById.getSessionGroup();
				if (sessionGroup != null) {
					groupName.setText(sessionGroup.getGroupName());
				}
			}
			else {
				contactLinear.setVisibility(View.VISIBLE);
				groupLinear.setVisibility(View.GONE);
				sessionBuddy= sessionById.getSessionBuddy();
				if (sessionBuddy != null) {
					groupName.setText(BuddyNameUtil.getMyDisplayName(sessionBuddy));
				} else if(TextUtils.equals(messageItem.sessionId, myself.getJid())) {
					groupName.setText(BuddyNameUtil.getMyDisplayName(myself));
				}
			}
			timeText.setText(TimeUtil.d(getContext(), messageItem.messageTime));
			String s;
			// When StringUtil.n holds for the user's jid and the sender id, the localized 'you'
			// label replaces the sender name; the same text goes into both the group and contact
			// rows, only one of which is visible.
			if (StringUtil.n(myself.getJid(), messageItem.senderId)) {
				s = getContext().getString(R.string.zm_lbl_content_you);
			} else {
				s = messageItem.senderName;
			}

			groupContact.setText(s);
			contactName.setText(s);
			// Thread origin takes precedence over replies; e.g. a thread message with 3 comments
			// shows only the thread note, while a non-thread message with 3 comments shows the
			// plural reply title for 3.
			if(messageItem.isFromThread)
			{
		
				starDescription.setText(R.string.zm_lbl_from_thread_88133);
				starDescription.setVisibility(View.VISIBLE);			}
			else  if(messageItem.commentCount>0)
			{
				Resources resources = getResources();
				// The comment count is cast to int both to choose the plural form and to fill the
				// format argument.
				starDescription.setText(resources.getQuantityString(R.plurals.zm_lbl_comment_reply_title_88133, (int)messageItem.commentCount, (int)messageItem.commentCount));
				starDescription.setVisibility(View.VISIBLE);	
			}
			else {
				starDescription.setVisibility(View.GONE);
			}
		}
		else {
			titleLinear.setVisibility(View.GONE);
			starDescription.setVisibility(View.GONE);
		}
	}	

}
