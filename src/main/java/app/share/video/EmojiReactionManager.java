/*
 * Shows meeting emoji reactions on video units and removes them after five seconds. When a
 * reaction arrives, the listener callbacks refresh every registered video unit belonging to the
 * sender. showReaction then reads that user's current reaction type and skin tone. It clears the
 * overlay when either is zero; otherwise, if the meeting allows reactions, it draws the reaction
 * and schedules a ReactionRemover on the shared ReactionHandler. The handler keeps at most one
 * pending remover per unit, so a new reaction restarts the timer instead of adding a second
 * removal.
 */
package app.share.video;

import android.os.Handler;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.VideoUnit;

import java.util.HashMap;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

public class EmojiReactionManager implements ConfUI.IEmojiReactionListener {

  public static final EmojiReactionManager instance = new EmojiReactionManager();

  public ReactionHandler handler = new ReactionHandler();

  public HashMap<String, Float> userWeights = new HashMap<>();

  public boolean reactionEnabled = true;

  /**
   * Entries are cast to VideoUnit in refreshUserReaction, so only VideoUnit listeners may be added
   * here.
   */
  public ListenerList videoListeners = new ListenerList();

  public void showReaction(VideoUnit videoUnit) {
    // A unit that is not showing video is left untouched, including any overlay or pending removal
    // it already has.
    if (!videoUnit.isVideoShowing()) {
      return;
    }
    CmmUser userById = ConfMgr.getInstance().getUserById(videoUnit.getUser());
    if (userById == null) {
      return;
    }

    int reactionId = userById.getEmojiReactionType();
    int skinTone = userById.getEmojiReactionSkinTone();
    // A zero in either value means no active reaction; this path runs before canShowReaction, so
    // overlays are still cleared when reactions are switched off.
    if ((reactionId == 0) || (skinTone == 0)) {
      handler.cancelReaction(videoUnit);
      videoUnit.removeMeetingReaction();
      return;
    }

    if (!canShowReaction()) {
      return;
    }

    videoUnit.showMeetingReaction(reactionId, skinTone);

    // the reaction is removed again after five seconds
    handler.cancelReaction(videoUnit);
    // Cancelling first drops the older timer: with reactions at 0 s and 3 s, the first remover is
    // dequeued and the overlay stays until 8 s.
    ReactionRemover remover = new ReactionRemover(videoUnit);
    handler.postDelayed(remover, 5000);
    handler.pendingRemovals.put(videoUnit, remover);
  }

  public final void refreshUserReaction(long nodeId) {
    CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
    if (status == null) {
      return;
    }
    IListener[] videoUnits = videoListeners.b();
    // One user may own several units, and each matching unit is refreshed separately.
    for (IListener videoUnit : videoUnits) {
      VideoUnit video = (VideoUnit) videoUnit;
      if (status.isSameUser(video.getUser(), nodeId)) {
        showReaction(video);
      }
    }
  }

  public boolean canShowReaction() {
    ConfMgr confMgr = ConfMgr.getInstance();
    CmmConfContext context = confMgr.getConfContext();
    if(context == null){
      return false;
    }
    boolean webinar = context.isWebinar();
    boolean allowReaction = context.isEmojiReactionEnabled();
    boolean noVideo = confMgr.isNoVideoMeeting();
    // All four conditions must hold.
    return (reactionEnabled && allowReaction && !webinar && !noVideo);
  }

  @Override
  public void onEmojiReactionReceived(long senderId, String reaction) {
    // Both overloads ignore the payload, because showReaction reads the reaction back from the
    // user object.
    refreshUserReaction(senderId);
  }

  @Override
  public void onEmojiReactionReceived(long senderId, int reactionId, int skinTone) {
    refreshUserReaction(senderId);
  }

  public static class ReactionHandler extends Handler {

    public HashMap<VideoUnit, ReactionRemover> pendingRemovals = new HashMap<>();

    /**
     * The private constructor means only EmojiReactionManager creates the handler.
     */
    private ReactionHandler() {}

    /**
     * Removes the unit's entry and dequeues its remover; when nothing is pending it only removes
     * an absent key.
     */
    public void cancelReaction(VideoUnit videoUnit) {
      ReactionRemover remover = pendingRemovals.get(videoUnit);
      pendingRemovals.remove(videoUnit);
      if (remover != null) {
        removeCallbacks(remover);
      }
    }
  }

  public static class ReactionRemover implements Runnable {

    public VideoUnit unit;

    public ReactionRemover(VideoUnit videoUnit) {
      unit = videoUnit;
    }

    @Override
    public void run() {
      unit.removeMeetingReaction();
    }
  }
}
