/*
 * Keeps groups of SDK video units per render index and creates, binds and destroys them against
 * the current conference state. The create methods build a unit through createUnit, set its
 * display options and aspect mode, call onCreate, bind a user and store the unit in the index's
 * group. Active units get their user from configureUnit, which weighs user count, view-only mode
 * and manual selection, while user units are bound straight to a given id. The destroy methods
 * release units in a fixed order and clear the group's watermark flag when needed. A single shared
 * instance comes from getInstance.
 */
package app.video.unit;

import android.graphics.Color;

import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.CmmUserList;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.RendererUnitInfo;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.sdk.SDKShareUnit;
import com.zipow.videobox.sdk.SDKVideoUnit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

public class VideoUnitManager {
    /**
     * Filled lazily by getInstance; being public, it can also be replaced directly.
     */
    public static VideoUnitManager instance;
    /**
     * Keyed by render index. Nothing here adds groups, so the create methods expect a group for
     * the index to exist already.
     */
    public Map<Integer, UnitGroup> units = new HashMap<>();

    /**
     * Per render index: one active-speaker unit, user units keyed by user id, a sub unit and a
     * share unit; mainUnit is not used in this class.
     */
    public class UnitGroup {
        public SDKVideoUnit activeVideoUnit;
        public SDKVideoUnit mainUnit;
        public SDKVideoUnit subUnit;
        public Map<Long, SDKVideoUnit> userUnits = new HashMap<>();
        public SDKShareUnit shareUnit;

        /**
         * Cleared when a destroyed active or user unit had its watermark visible.
         */
        public boolean watermarkShown = false;
    }

    /**
     * Prepares SDKVideoUnit's default resources before any unit is created.
     */
    public VideoUnitManager() {
        SDKVideoUnit.initDefaultResources();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public synchronized static VideoUnitManager getInstance() {
        if (instance == null) {
            instance = new VideoUnitManager();
        }
        return instance;
    }

    /**
     * Chooses the user for an active unit from the conference state. Without a user list, only a
     * webinar attendee gets type 1 and user 1. In a view-only meeting, a nonzero active video
     * becomes 1. Otherwise a lone user leaves the unit unchanged, and with two users the peer's
     * node id replaces the active video. The unit is then bound only if activeVideo is positive:
     * with two users to that id, and with more users to the manually selected user or 1. So with
     * five users and ConfUI reporting 0, nothing changes.
     */
    public final void configureUnit(SDKVideoUnit unit) {
        long activeVideo = ConfUI.getInstance().getActiveVideo();
        CmmUserList userList = ConfMgr.getInstance().getUserList();
        if (userList == null) {
            if (ConfMgr.getInstance().isWebinarAttendee()) {
                unit.setType(1);
                unit.setUser(1);
            }
            return;
        } else {
            int userCount = ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true);
            if (ConfMgr.getInstance().isViewOnlyMeeting()) {
                if (activeVideo == 0) {
                    return;
                } else {
                    activeVideo = 1;
                }
            } else {
                if (userCount == 1) {
                    return;
                } else if (userCount == 2) {
                    // If no peer is found, activeVideo keeps ConfUI's value.
                    CmmUser peer = userList.getPeerUser(false, true);
                    if (peer != null) {
                        activeVideo = peer.getNodeId();
                    }
                }
            }
            if (activeVideo > 0 && unit != null) {
                unit.setType(1);//active unit
                VideoSessionMgr sessionMgr = ConfMgr.getInstance().getVideoObj();
                // In the two-user case the peer's id is bound directly, even when manual mode is
                // on.
                if (userCount == 2) {
                    unit.setUser(activeVideo);
                } else {
                    if (sessionMgr != null && sessionMgr.isManualMode()) {
                        unit.setUser(sessionMgr.getSelectedUser());
                    } else {
                        unit.setUser(1);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the index has no group or the group has no active unit.
     */
    public void refreshActiveUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        if (unitGroup != null) {
            SDKVideoUnit activeVideoUnit = unitGroup.activeVideoUnit;
            if (activeVideoUnit != null) {
                configureUnit(activeVideoUnit);
            }
        }
    }

    /**
     * Refreshes the active unit first, then rebinds the first user unit whose key the conference
     * status treats as the same user as userId; the stored key is set, not userId. If the status
     * object is missing, only the active unit is refreshed.
     */
    public void syncUserVideo(long userId, int renderIndex) {
        refreshActiveUnit(renderIndex);
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        if (status != null) {
            UnitGroup unitGroup = units.get(renderIndex);
            if (unitGroup != null && unitGroup.userUnits != null) {
                Iterator<Map.Entry<Long, SDKVideoUnit>> iterator = unitGroup.userUnits.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Long, SDKVideoUnit> entry = iterator.next();
                    if (status.isSameUser(userId, entry.getKey())) {
                        entry.getValue().setUser(entry.getKey());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clamps each of the four percentages to 0..100, writing the clamped values back into origin,
     * then scales them to pixels with truncating integer division. For width 1080 and height 1920,
     * a 25, b 10, c 75 and d 90 become left 270, top 192, right 810 and bottom 1728; a value of
     * 130 would first become 100.
     */
    public final RendererUnitInfo toRendererInfo(MobileRTCVideoUnitRenderInfo origin, int width, int height) {
        // normalize the origin
        if (origin.a < 0) {
            origin.a = 0;
        } else if (origin.a > 100) {
            origin.a = 100;
        }
        if (origin.b < 0) {
            origin.b = 0;
        } else if (origin.b > 100) {
            origin.b = 100;
        }
        if (origin.c < 0) {
            origin.c = 0;
        } else if (origin.c > 100) {
            origin.c = 100;
        }
        if (origin.d < 0) {
            origin.d = 0;
        } else if (origin.d > 100) {
            origin.d = 100;
        }
        int left = width * origin.a / 100;
        int top = height * origin.b / 100;
        int right = width * origin.c / 100;
        int bottom = height * origin.d / 100;
        return new RendererUnitInfo(left, top, right, bottom);
    }

    /**
     * Returns false when there is no video session or the index already has an active or share
     * unit. On success the group for renderIndex must be present, since the new unit is stored
     * into it.
     */
    public boolean createActiveVideoUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int renderIndex) {
        VideoSessionMgr sessionMgr = ConfMgr.getInstance().getVideoObj();
        if (sessionMgr == null) {
            return false;
        }
        if (hasActiveUnit(renderIndex) || hasShareUnit(renderIndex)) {
            return false;
        }
        // Null once leaving has completed, in which case nothing is stored and false is returned.
        SDKVideoUnit videoUnit = createUnit(toRendererInfo(info, width, height), width, height, renderIndex);
        if (videoUnit != null) {
            videoUnit.setUnitName("ActiveVideo_" + renderIndex);
            videoUnit.setUserNameVisible(false, false);
            videoUnit.setBorderVisible(false);
            videoUnit.setBackgroundColor(Color.BLACK);
            videoUnit.setCanShowAudioOff(false);
            // info.e is applied as the aspect mode before onCreate, and configureUnit binds a user
            // after creation.
            sessionMgr.setAspectMode(videoUnit.getRendererInfo(), info.e);
            videoUnit.onCreate();
            configureUnit(videoUnit);
            units.get(renderIndex).activeVideoUnit = videoUnit;
            return true;
        }
        return false;
    }

    /**
     * Unlike the active unit, an index can hold many user units, one per user id; only an existing
     * unit for this user or a share unit blocks creation.
     */
    public boolean createUserVideoUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int renderIndex, long userId) {
        VideoSessionMgr sessionMgr = ConfMgr.getInstance().getVideoObj();
        if (sessionMgr == null) {
            return false;
        }
        UnitGroup unitGroup = units.get(renderIndex);
        boolean hasUserUnit = unitGroup != null ? unitGroup.userUnits.containsKey(userId) : false;
        if (hasUserUnit || hasShareUnit(renderIndex)) {
            return false;
        }
        SDKVideoUnit videoUnit = createUnit(toRendererInfo(info, width, height), width, height, renderIndex);
        if (videoUnit != null) {
            videoUnit.setType(0);//user type
            videoUnit.setUnitName("Video_" + renderIndex + "_" + userId);
            videoUnit.setUserNameVisible(false, false);
            videoUnit.setBorderVisible(false);
            videoUnit.setBackgroundColor(Color.BLACK);
            videoUnit.setCanShowAudioOff(false);
            sessionMgr.setAspectMode(videoUnit.getRendererInfo(), info.e);
            videoUnit.onCreate();
            // Bound directly to userId instead of going through configureUnit.
            videoUnit.setUser(userId); //user type unit, set the correspondent user
            units.get(renderIndex).userUnits.put(userId, videoUnit);
            return true;
        }
        return false;
    }

    /**
     * Returns null once leaving has completed. Callers check getVideoObj for null before calling,
     * because this method does not.
     */
    public final SDKVideoUnit createUnit(RendererUnitInfo info, int width, int height, int renderIndex) {
        if (ConfUI.getInstance().isLeaveComplete()) {
            return null;
        }
        return ConfMgr.getInstance().getVideoObj().createVideoUnit(
                false, width, height, info, renderIndex);
    }

    /**
     * Releases the unit in the order removeUser, clearRenderer, then onDestroy. If the unit was
     * showing the watermark, the group's flag is cleared so another unit may show it.
     */
    public void destroyActiveUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        if (unitGroup != null && unitGroup.activeVideoUnit != null) {
            unitGroup.activeVideoUnit.removeUser();
            unitGroup.activeVideoUnit.clearRenderer();
            unitGroup.activeVideoUnit.onDestroy();
            if (unitGroup.activeVideoUnit.isWaterMakeVisible()) {
                unitGroup.watermarkShown = false;
            }
            unitGroup.activeVideoUnit = null;
        }
    }

    /**
     * Destroys each user unit the same way, skipping null entries, and empties the map only after
     * the loop so it is not changed while being iterated.
     */
    public void destroyUserUnits(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        if (unitGroup != null) {
            Iterator<Map.Entry<Long, SDKVideoUnit>> iterator = unitGroup.userUnits.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, SDKVideoUnit> entry = iterator.next();
                SDKVideoUnit unit = entry.getValue();
                if (unit != null) {
                    unit.removeUser();
                    unit.clearRenderer();
                    unit.onDestroy();
                    if (unit.isWaterMakeVisible()) {
                        unitGroup.watermarkShown = false;
                    }
                }
            }
            unitGroup.userUnits.clear();
        }
    }

    /**
     * Uses the same release order as the active unit, without the watermark check.
     */
    public void destroySubUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        if (unitGroup != null && unitGroup.subUnit != null) {
            unitGroup.subUnit.removeUser();
            unitGroup.subUnit.clearRenderer();
            unitGroup.subUnit.onDestroy();
            unitGroup.subUnit = null;
        }
    }

    /**
     * The share unit only gets onDestroy, with no removeUser or clearRenderer.
     */
    public void destroyShareUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        if (unitGroup != null && unitGroup.shareUnit != null) {
            unitGroup.shareUnit.onDestroy();
            unitGroup.shareUnit = null;
        }
    }

    /**
     * Each of these checks returns false when the index has no group.
     */
    public final boolean hasActiveUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        return unitGroup != null && unitGroup.activeVideoUnit != null;
    }

    public final boolean hasSubUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        return unitGroup != null && unitGroup.subUnit != null;
    }

    public final boolean hasShareUnit(int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        return unitGroup != null && unitGroup.shareUnit != null;
    }

    /**
     * Resizes the existing share unit and returns its renderer info handle; 0 means there was no
     * group or no share unit, and nothing was updated.
     */
    public long updateShareUnit(RendererUnitInfo info, int width, int height, int renderIndex) {
        UnitGroup unitGroup = units.get(renderIndex);
        if (unitGroup == null) {
            return 0;
        }
        if (unitGroup.shareUnit != null) {
            unitGroup.shareUnit.updateUnitInfo(info, width, height);
            return unitGroup.shareUnit.getRendererInfo();
        }
        return 0;
    }
}
