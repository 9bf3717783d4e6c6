/*
 * Shows an outgoing file message by inflating the sent-file layout, then in setMessageItem
 * deriving sending and failed flags from the message state and its file-transfer state and passing
 * them to setSending and setFailed.
 */
package app.chat.message.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.mm.ZoomMessage;

/**
 * 发送的文件消息视图
 */
public class SentFileMessageView extends FileMessageItemView {

	public SentFileMessageView(Context context) {
		super(context);
	}

	@Override
	public void inflateContent() {
		inflate(getContext(), R.layout.zm_message_file_send, this);
	}

	public void setFailed(boolean failed) {
		ImageView statusImage = this.statusImage;
		if (statusImage != null) {
			statusImage.setVisibility(failed ? View.VISIBLE : View.GONE);
			// The failure icon is set whether or not the message failed, so visibility alone
			// decides whether it shows.
			this.statusImage.setImageResource(R.drawable.zm_mm_msg_state_fail);
		}

		if (failed) {
			setSending(false);
		}
	}
	
	public void setSending(boolean sending) {
		
	}

	@Override
	public void setMessageItem(ChatMessageItem messageItem) {
		super.setMessageItem(messageItem);

		boolean isSending = false;
		boolean isFailed = false;
		ZoomMessage.FileTransferInfo fileTransInfo = messageItem.fileTransferInfo;
		if (fileTransInfo != null) {
			isSending = messageItem.messageState == 1
					&& (fileTransInfo.state == 1);
			setSending(isSending);

			switch (fileTransInfo.state) {
			case 2:
				isFailed = true;
				break;
			case 18:
				// 传输状态为 18 时，只有消息状态不是 2、3、7 才算发送失败
				int messageState = messageItem.messageState;
				isFailed = messageState != 3 && messageState != 2 && messageState != 7;
				break;
			}
		}

		// Message states 4 and 5 count as failed even without transfer info; e.g. transfer state
		// 18 with message state 3 is not failed, while no transfer info with message state 4 is.
		isFailed |= messageItem.messageState == 4
				|| messageItem.messageState == 5;
		setFailed(isFailed);
	}

}
