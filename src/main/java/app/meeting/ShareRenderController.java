/*
 * Drives the on-screen rendering of a shared screen for one VideoUnitManager group, keyed by the
 * render view's groupIndex. attachRenderUnit and startRendering create the group's main video
 * unit, start the renderer and register this object for conference callbacks. startShareUnit then
 * stores the container and creates the share unit. Share-size callbacks feed updateShareSize,
 * which picks a zoom through the scale-level helpers, recomputes rendererInfo, clamps the content
 * offset and pushes the result to both the share unit and the SDKShareView. cleanupRender tears
 * the group down. clearRenderState only drops the secondary units and the attachment state.
 */
package app.meeting;

import android.os.Handler;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import app.meeting.core.util.ConfStateChecker;
import app.account.ui.AppContext2;
import app.video.unit.UiListener;
import app.video.unit.VideoUnitManager;

import com.zipow.nydus.VideoSize;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.RendererUnitInfo;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.sdk.SDKShareUnit;
import com.zipow.videobox.sdk.SDKShareView;
import com.zipow.videobox.sdk.SDKVideoUnit;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import us.zoom.androidlib.util.HardwareUtil;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;

public class ShareRenderController extends SdkConfUIBridge.SimpleSDKConfUIListener
        implements VideoRenderCallbacks {

    public static final String TAG = MobileRTCVideoView.class.getSimpleName();

    /**
     * Set by attachRenderUnit. While it is non-null, further attach calls are refused until
     * clearRenderState resets it.
     */
    public MobileRTCVideoUnitRenderInfo renderInfo;

    // 渲染内容的原始大小
    public VideoSize contentSize;
    
    /**
     * Percentages of 100 applied to the container's size and origin. For example, container width
     * 1080 with groupX 50 gives a usable width of 540.
     */
    public int groupX = 0;
    public int groupY = 0;
    
    /**
     * Key of this controller's UnitGroup in VideoUnitManager.units, copied from the render view at
     * construction.
     */
    public int groupIndex = 0;

    public MobileRTCVideoView.VideoRenderView renderView;

    /**
     * Gates runOrQueue: while false, work is appended to pendingTasks instead of running. It also
     * decides whether attachRenderUnit starts rendering at once.
     */
    public boolean sdkReady = false;
    public long currentUserId = 0;

    public Map<Long, MobileRTCVideoUnitRenderInfo> unitInfoMap = new HashMap<>();

    public LinkedList<Runnable> pendingTasks = new LinkedList<>();

    /**
     * Set by startShareUnit and cleared by clearRenderState. The container-size helpers
     * dereference it, so they must not run while it is null.
     */
    public ContainerInfo container;

    /**
     * Last rectangle from computeRenderInfo, in container pixels. clampContentOffset,
     * applyContentArea and zoomToFit do nothing while it is null.
     */
    public RendererUnitInfo rendererInfo;

    /**
     * Ratio of screen pixels to content pixels. isAtDefaultZoom treats values below 0.01 as unset,
     * which means fitted.
     */
    public double zoomScale = 0;

    public float contentX = 0; // distance of content left side from unit left side
    public float contentY = 0; // distance of content top side from unit top side

    public float scaleWidth = 0; // width of content after scaling
    public float scaleHeight = 0; // height of content after scaling

    public boolean receivingShare = false;
    /**
     * True while the content is shown at the level-0 fit scale. While it holds, updateShareSize
     * re-fits the content on every size change.
     */
    public boolean isFitted = true;

    public UiListener shareView;
    public Handler handler = new Handler();
    public boolean renderPaused = false;
    public Scroller scroller = new Scroller(AppContext2.getAppContext(),new DecelerateInterpolator(1.0f));

    public ShareRenderController(MobileRTCVideoView.VideoRenderView renderView, UiListener mobileShareView) {
        this.renderView = renderView;
        this.groupIndex = renderView.groupIndex;
        this.shareView = mobileShareView;
    }



    /**
     * Returns true once the unit is stored, even when rendering could not start yet. It returns
     * false if the conference check fails, the unit is null or a unit is already attached.
     */
    public boolean attachRenderUnit(MobileRTCVideoUnitRenderInfo unitInfo) {
        if (!ConfStateChecker.check(false)) {
            return false;
        }
        if (unitInfo == null) {
            return false;
        }
        if (renderInfo != null) { // render unit already exists
            return false;
        }

        this.renderInfo = unitInfo;
        // Without sdkReady the unit is only recorded. The active video unit is created only after
        // startRendering succeeds.
        if (sdkReady) {
            if (startRendering()) {
                VideoUnitManager.getInstance().createActiveVideoUnit(renderInfo, groupX, groupY, groupIndex);
            }
        }
        return true;
    }

    public final boolean isAtDefaultZoom() {
        if (zoomScale < 0.01) {
            // zoomScale not initialized, assume fit
            return true;
        }
        // Whenever the content width is known, level 0 is the fit scale, so this compares
        // zoomScale against fitting.
        double defaultZoomScale = scaleLevelToZoom(0);
        return Math.abs(zoomScale - defaultZoomScale) < 0.01;
    }

    /**
     * Creates the group's main video unit with a placeholder 1x1 rectangle and stores it in the
     * group, reusing an existing group entry. It then registers for callbacks and starts the
     * renderer.
     */
    public final boolean startRendering() {
        VideoUnitManager manager = VideoUnitManager.getInstance();

        VideoUnitManager.UnitGroup group = manager.units.get(groupIndex);
        // An existing main unit returns true at once, without registering the listener or starting
        // the renderer again.
        if (group != null && group.mainUnit != null) { // main unit already exists
            return true;
        }

        boolean success = false;
        VideoSessionMgr videoObj;
        SDKVideoUnit unit;
        // No unit is created once leaving has completed or when there is no video session.
        if (!ConfUI.getInstance().isLeaveComplete() && (videoObj = ConfMgr.getInstance().getVideoObj()) != null
                && (unit = videoObj.createVideoUnit(true, groupX, groupY, new RendererUnitInfo(0, 0, 1, 1), groupIndex)) != null) {
            VideoUnitManager.UnitGroup newGroup = manager.new UnitGroup();
            if (manager.units.containsKey(groupIndex) && manager.units.get(groupIndex) != null) {
                newGroup = manager.units.get(groupIndex);
            }
            newGroup.mainUnit = unit;
            manager.units.put(groupIndex, newGroup);
            success = true;
        }
        if (success) {
            // Registration routes onConfStatusChanged2 and onUserStatusChanged to this controller;
            // cleanupRender removes it.
            SdkConfUIBridge.getInstance().addListener(this);
            if (renderView != null) {
                Log.i(TAG, "startRender: group index = " + groupIndex);
                // lower frame rate on weak devices
                renderView.startRenderer(HardwareUtil.getCpuCoreCount() < 2
                        && HardwareUtil.getCpuFrequency(0, 2) < 1400000 ? 15.0F : 25.0F);
            }
            return true;
        }

        return false;
    }

    /**
     * Computes the share rectangle inside the container and stores it in rendererInfo. When
     * fitted, the aspect ratio is kept: a 1000x500 container and 1920x1080 content give 1000*1080
     * > 500*1920, so height is 500, width 888 and left 56. When zoomed, the content size times
     * zoomScale is capped at the container and centred. Requires container to be set.
     */
    public final RendererUnitInfo computeRenderInfo() {
        VideoSize videoSize = this.contentSize;

        if (videoSize == null || videoSize.width == 0 || videoSize.height == 0) {
            // Assume aspect ratio is 16:9 before having the resolution info
            videoSize = new VideoSize(16, 9);
        }

        int width = 0;
        int height = 0;
        int left = 0;
        int top = 0;
        if (videoSize.width != 0 && videoSize.height != 0) {
            width = videoSize.width;
            height = videoSize.height;
            int containerWidth = getContainerWidth();
            int containerHeight = getContainerHeight();
            // While zoomScale is still 0 and no size is known, getFitScale also returns 0, so this
            // fitted branch is taken.
            if (isFitted && Math.abs(zoomScale - getFitScale()) < 0.01) {
                if (containerWidth * height > containerHeight * width) {
                    // fit height
                    height = containerHeight;
                    width = height * videoSize.width / videoSize.height;
                    left = (containerWidth - width) / 2;
                    top = 0;
                } else {
                    // fit width
                    width = containerWidth;
                    height = width * videoSize.height / videoSize.width;
                    top = (containerHeight - height) / 2;
                    left = 0;
                }
            } else {
                // Each axis is capped at the container, so zoomed-in content fills that axis with
                // left or top at 0. A smaller result is centred.
                float displayWidth = (float)(width * zoomScale);
                float displayHeight = (float)(height * zoomScale);
                if (displayWidth > containerWidth) {
                    width = containerWidth;
                    left = 0;
                } else {
                    width = (int)displayWidth;
                    left = (containerWidth - width) / 2;
                }
                if (displayHeight > containerHeight) {
                    height = containerHeight;
                    top = 0;
                } else {
                    height =(int)displayHeight;
                    top = (containerHeight - height) / 2;
                }
            }
            // Shifts by the container origin, scaled by the same group percentages. For example,
            // left 200 with groupX 50 adds 100.
            left += container.left * this.groupX / 100;
            top += container.top * this.groupY / 100;
            rendererInfo = new RendererUnitInfo(left, top, width, height);


        } else if (rendererInfo != null) {
            rendererInfo = null;
        }
        return rendererInfo;
    }

    public final void startShareUnit(long userId, ContainerInfo info) {
        if (info == null) {
            return;
        }
        // The container is recorded before the early returns, so later size updates can run even
        // if no share unit is made here.
        this.container = info;

        RendererUnitInfo unitInfo = computeRenderInfo();

        // A userId of 0 is rejected only after the container and rendererInfo have already been
        // updated.
        if (unitInfo == null || userId == 0) {
            return;
        }

        VideoUnitManager manager = VideoUnitManager.getInstance();
        // -1 marks that no share unit was created, which leaves the share view untouched.
        long shareUnitId = -1;
        if (ConfMgr.getInstance().getVideoObj() != null) {
            // a share unit is only created while the group holds no other unit
            boolean hasUnits = manager.hasActiveUnit(groupIndex) || manager.hasShareUnit(groupIndex);
            if (!hasUnits) {
                VideoUnitManager.UnitGroup group = manager.units.get(groupIndex);
                hasUnits = (group != null && group.userUnits.size() > 0) || manager.hasSubUnit(groupIndex);
            }
            if (!hasUnits) {
                SDKShareUnit unit = null;
                if (!ConfUI.getInstance().isLeaveComplete()) {
                    ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
                    if (shareObj != null) {
                        unit = shareObj.createSDKShareUnit(groupX, groupY, unitInfo, groupIndex);
                    }
                }
                if (unit != null) {
                    unit.onCreate();
                    unit.setUser(userId);
                    // Precondition: the group entry must already exist in the map, as
                    // startRendering creates it.
                    manager.units.get(groupIndex).shareUnit = unit;
                    shareUnitId = unit.getRendererInfo();
                }
            }
        }
        if (shareUnitId != -1) {
            SDKShareView sdkShareView = (SDKShareView) shareView;
            sdkShareView.setShareUser(userId);
            sdkShareView.updateRenderer(rendererInfo, shareUnitId);
        }
    }

    /**
     * Runs the task immediately when sdkReady is set; otherwise it is appended to pendingTasks in
     * arrival order.
     */
    public void runOrQueue(Runnable runnable) {
        if (sdkReady) {
            runnable.run();
        } else {
            pendingTasks.add(runnable);
        }
    }

    /**
     * Returns the level i where scales[i] <= zoomScale < scales[i+1], else the last level. With
     * scales 0.46, 1.78 and 4.0, zoomScale 1.0 gives 0 and zoomScale 4.0 gives 2. A zoom below the
     * first scale also falls through to the last index.
     */
    public final int findScaleLevelIndex() {
        int levels = getScaleLevelsCount();
        double[] scales = new double[levels];
        for (int i = 0; i < levels; i++) {
            scales[i] = scaleLevelToZoom(i);
        }

        for (int i = 0; i < levels - 1; i++) {
            if (zoomScale >= scales[i] && zoomScale < scales[i + 1]) {
                return i;
            }
        }
        return levels - 1;
    }

    /**
     * Maps a level to a zoom. Level 0 is the fit scale, the top level is the density zoom, and a
     * middle level, when present, is 2/5 of their sum. With density 3 the density zoom is 4.0, and
     * with fit 0.46 the middle is (0.46 + 4.0) * 0.4 = 1.78. An unknown content width gives 1.
     */
    public final double scaleLevelToZoom(int level) {
        VideoSize videoSize = this.contentSize;
        if (videoSize == null || videoSize.width == 0) {
            return 1;
        }
        double fitScale = getFitScale();
        double densityZoom = getDensityZoomFactor();
        double largeScale = (fitScale + densityZoom) * 2 / 5;
        int levels = getScaleLevelsCount();
        // With one level both branches return fitScale, since min(fit, density) is fit whenever
        // fit is not larger.
        if (levels == 1) {
            if (fitScale > densityZoom) {
                return fitScale;
            } else {
                return Math.min(fitScale, densityZoom);
            }
        } else if (levels == 2) {
            if (level == 0) {
                return fitScale;
            } else {
                return densityZoom;
            }
        } else if (levels >= 3) {
            if (level == 0) {
                return fitScale;
            } else if (level == 1) {
                return largeScale;
            } else {
                return densityZoom;
            }
        } else {
            Log.i(TAG, "scaleLevelToZoomValue, invalid levelsCount=" + levels);
            return 0;
        }
    }

    /**
     * Gives 1 level when the content at the density zoom already fits, 2 when it fits at the
     * middle scale, and otherwise 3. It also gives 3 before any size is known. For example,
     * 1920x1080 at zoom 4.0 is 7680x4320, far beyond a 1000x500 container; at 1.78 it is still
     * 3418 wide, so the count is 3.
     */
    public final int getScaleLevelsCount() {
        VideoSize vs = this.contentSize;

        if (vs == null || vs.width == 0 || vs.height == 0) {
            return 3;
        }

        double densityZoom = getDensityZoomFactor();
        float width = (float)(vs.width * densityZoom);
        float height = (float)(vs.height * densityZoom);
        if (width <= getContainerWidth() && height < getContainerHeight()) {
            // content at density zoom already fits the container, only one level available
            return 1;
        }
        double fitScale = getFitScale();
        double largeScale = (fitScale + densityZoom) * 2 / 5;
        width = (float)(vs.width * largeScale);
        height = (float)(largeScale * vs.height);
        if (width <= getContainerWidth() && height < getContainerHeight()) {
            return 2;
        }

        return 3;
    }

    /**
     * Integer division truncates, for example 1079 at groupX 50 gives 539.
     */
    public final int getContainerWidth() {
        return container.width * groupX / 100;
    }

    public final int getContainerHeight() {
        return container.height * groupY / 100;
    }
    
    /**
     * Density times 160/120: density 3 gives 4.0 and density 2 gives about 2.67.
     */
    public final double getDensityZoomFactor() {
        float density = AppContext2.getAppContext().getResources().getDisplayMetrics().density;
        return density * 160F / 120F;
    }

    /**
     * Returns the scale at which the whole content fits the container without distortion, or 0
     * before any size is known. For a 1000x500 container and 1920x1080 content the height limits:
     * 500*1920/1080 = 888.9, and 888.9 / 1920 = 0.463.
     */
    public final double getFitScale() {
        VideoSize vs = this.contentSize;
        if (vs == null) {
            return 0;
        }

        int containerWidth = getContainerWidth();
        int containerHeight = getContainerHeight();
        double width;
        if (containerWidth * vs.height > containerHeight * vs.width) {
            // fit height
            width = (double) containerHeight * vs.width / vs.height;
        } else {
            // fit width
            width = containerWidth;
        }
        return width / vs.width;
    }

    /**
     * Full teardown: destroys every unit of the group including the main video unit, removes the
     * group entry, cleans the share view, unregisters from the bridge and stops the renderer.
     */
    public void cleanupRender() {
        VideoUnitManager manager = VideoUnitManager.getInstance();
        if (manager.units.get(groupIndex) != null) {
            manager.destroyActiveUnit(groupIndex);
            manager.destroyShareUnit(groupIndex);
            manager.destroyUserUnits(groupIndex);
            manager.destroySubUnit(groupIndex);
            VideoUnitManager.UnitGroup group = manager.units.get(groupIndex);
            if (group != null && group.mainUnit != null) {
                VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
                if (videoObj != null) {
                    videoObj.destroyVideoUnit(group.mainUnit);
                    // mainUnit is cleared only after the video session destroys it; without a
                    // session the reference stays.
                    group.mainUnit = null;
                }
            }
        }
        // The group entry is removed even when the main unit could not be destroyed.
        manager.units.remove(Integer.valueOf(groupIndex));
        if (this.container != null) {
            ((SDKShareView) shareView).cleanup();
        }
        SdkConfUIBridge.getInstance().removeListener(this);
        if (renderView != null) {
            Log.i(TAG, "onDestroy: group index = " + groupIndex);
            // The rendererStopped flag keeps a second cleanup from stopping the renderer or
            // counting the GL task again.
            if (renderView.isRunning() && !renderView.rendererStopped) {
                renderView.stopRenderer();
                renderView.requestRender();
                renderView.rendererStopped = true;
                SdkConfUIBridge.incrementGLRunTaskCount();
            }
        }
    }

    /**
     * A lighter reset than cleanupRender. It destroys the active, share, user and sub units but
     * keeps the main unit, the group entry, the listener and the renderer. It also clears
     * renderInfo, so attachRenderUnit accepts a new unit.
     */
    public void clearRenderState() {
        VideoUnitManager manager = VideoUnitManager.getInstance();
        if (manager.units.get(groupIndex) != null) {
            manager.destroyActiveUnit(groupIndex);
            manager.destroyShareUnit(groupIndex);
            manager.destroyUserUnits(groupIndex);
            manager.destroySubUnit(groupIndex);
        }
        this.renderInfo = null;
        if (this.container != null) {
            ((SDKShareView) shareView).cleanup();
            // Nulling container makes updateShareSize return early until startShareUnit sets it
            // again.
            this.container = null;
        }
        unitInfoMap.clear();
    }

    /**
     * Event 1 triggers the full teardown and event 39 the lighter reset; other events are ignored.
     * The method always returns true.
     */
    @Override
    public boolean onConfStatusChanged2(int event, long result)
    {
        switch (event) {
            case 1:
                cleanupRender();
                break;
            case 39:
                // Clear myself renderer
                clearRenderState();
                break;
        }

        return true;
    }

    @Override
    public boolean onUserStatusChanged(int type, long userId, int state) {
        // Types 4 and 10 resync the user's video and 6 refreshes the active unit, all through
        // runOrQueue so they wait for sdkReady. Types 53 and 55 update the share state directly.
        switch (type) {
            case 4:
                runOrQueue(new Runnable() {
                    @Override
                    public void run() {
                        VideoUnitManager.getInstance().syncUserVideo(userId,groupIndex);
                    }
                });
                break;
            case 6:
                runOrQueue(new Runnable() {
                    @Override
                    public void run() {
                        VideoUnitManager.getInstance().refreshActiveUnit(groupIndex);
                    }
                });
                break;
            case 10:
                runOrQueue(new Runnable() {
                    @Override
                    public void run() {
                        VideoUnitManager.getInstance().syncUserVideo(userId,groupIndex);
                    }
                });
                break;
            case 53:{
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                // A missing user or share status ends handling without changing receivingShare.
                if (user == null) {
                    Log.i(TAG, "onShareUserReceivingStatus, cannot get user. userId=" + userId);
                    return true;
                }
                ConfAppProtos.CmmShareStatus shareStatus = user.getShareStatusObj();
                if (shareStatus == null) {
                    Log.i(TAG, "onShareUserReceivingStatus, cannot get share status.");
                    return true;
                }
                 ((SDKShareView)shareView).setSharePauseStatuChanged(false);
                boolean isReceiving = shareStatus.getIsReceiving();
                Log.i(TAG, "onShareUserReceivingStatus, userId=" + userId + ", isReceiving=" + isReceiving);
                if (isReceiving) {
                    receivingShare = true;
                    // Only a share that is being received triggers a size refresh; when receiving
                    // stops, only the flag is cleared.
                    updateShareSize(userId);
                } else {
                    receivingShare = false;
                }
            }break;
            case 55:
                updateShareSize(userId);
                break;
        }
        return true;
    }

    /**
     * Reads the share's resolution and re-lays out the content. The first known size, or any size
     * while fitted, goes to zoomToFit. Otherwise the zoom is kept, its level is clamped to the
     * available levels, and rendererInfo, the offsets and the scaled size are recomputed before
     * applyContentArea.
     */
    public final void updateShareSize(long userId) {

        // Needs the container from startShareUnit, because the layout helpers dereference it.
        if (this.container == null) {
            return;
        }

        Log.i(TAG, "onShareDataSizeChanged, userId=" + userId);

        ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
        if (shareSessionMgr == null) {
            return;
        }

        // Must be decided before contentSize is overwritten below.
        boolean firstPosting = false;
        if (contentSize == null || contentSize.width == 0 || contentSize.height == 0) {
            firstPosting = true;
        }

        VideoSize vs = shareSessionMgr.getShareDataResolution(userId);
        // A null or zero resolution leaves the previous size and layout unchanged.
        if (vs == null || vs.width == 0 || vs.height == 0) {
            return;
        }

        contentSize = vs;
        Log.i(TAG, "onShareDataSizeChanged: size=" + contentSize.width + ", " + contentSize.height);


        SDKShareView sdkShareView = (SDKShareView) shareView;
        if (!sdkShareView.destroyed && sdkShareView.contentHeight != contentSize.height) {
            sdkShareView.contentHeight = contentSize.height;
            sdkShareView.updateContent();
        }

        if (contentSize == null || contentSize.width == 0 || contentSize.height == 0) {
            return;
        }

        if (!firstPosting) {

            if (isFitted){
                zoomToFit();
                return;
            }

            int currentLevel = findScaleLevelIndex();
            int levelsCount = getScaleLevelsCount();
            if (currentLevel >= levelsCount) {
                currentLevel = levelsCount - 1;
                zoomScale = scaleLevelToZoom(currentLevel);
            }

            // A zoom that lands back on the fit scale switches to fitted mode, so later size
            // changes re-fit.
            isFitted = isAtDefaultZoom();

            updateRendererUnit();
            // Clamping needs the new rendererInfo from updateRendererUnit, hence this order.
            clampContentOffset();

            // Fitted content fills the renderer rectangle; zoomed content keeps its full scaled
            // size, which may exceed that rectangle.
            if (isFitted) {
                if (rendererInfo != null) {
                    scaleWidth = rendererInfo.width;
                    scaleHeight = rendererInfo.height;
                }
            } else {
                scaleWidth = (float)(zoomScale * contentSize.width);
                scaleHeight = (float)(zoomScale * contentSize.height);
            }

            applyContentArea();
        } else {
            zoomToFit();
        }
    }

    /**
     * Recomputes rendererInfo and pushes it to the group's share unit through VideoUnitManager,
     * then hands the returned unit id and the rectangle to the view. The local variable shadows
     * the renderInfo field, which stays untouched.
     */
    public final void updateRendererUnit() {
        RendererUnitInfo renderInfo = computeRenderInfo();
        if (renderInfo != null) {

            long unitId = VideoUnitManager.getInstance().updateShareUnit(renderInfo,groupX, groupY, groupIndex);
            ((SDKShareView) shareView).updateRenderer(renderInfo, unitId);
        }
    }

    /**
     * Sends the current offset and scaled size, truncated to ints, to the group's share unit and
     * mirrors them into the share view. Needs a known content size and rendererInfo.
     */
    public final void applyContentArea() {
        if (contentSize == null || contentSize.width == 0 || contentSize.height == 0) {
            return;
        }

        if (rendererInfo == null) {
            return;
        }

        Log.i(TAG, "mContentX=" + (int) contentX + ", mContentY=" + (int) contentY +
                ", mScaleWidth=" + (int) scaleWidth + ", mScaleHeight=" + (int) scaleHeight);

        VideoUnitManager.UnitGroup group = VideoUnitManager.getInstance().units.get(groupIndex);
        if (group != null) {
            SDKShareUnit shareUnit = group.shareUnit;
            if (shareUnit != null) {
                shareUnit.destAreaChanged((int) contentX, (int) contentY, (int) scaleWidth, (int) scaleHeight);
            }
        }
        SDKShareView view = (SDKShareView) shareView;
        // The view is updated only when a value has changed and the view is not destroyed, which
        // avoids redundant updateContent calls.
        if (!view.destroyed && (view.contentX != contentX || view.contentY != contentY
                || view.scaleWidth != scaleWidth || view.scaleHeight != scaleHeight)) {
            // The view receives the offsets as magnitudes, while the share unit above gets the
            // signed values.
            view.contentX = Math.abs(contentX);
            view.contentY = Math.abs(contentY);
            view.scaleHeight = scaleHeight;
            view.scaleWidth = scaleWidth;
            view.updateContent();
        }
    }

    /**
     * Keeps the scaled content covering the renderer rectangle on each axis. Content wider than
     * the rectangle may only shift left, between width - w and 0. Narrower content is pinned at 0
     * or kept inside the far edge. For example, with width 800, w 1200 and cx -500, -500 + 1200 =
     * 700 < 800, so cx becomes -400.
     */
    public final void clampContentOffset() {
        if (rendererInfo == null || contentSize == null) {
            return;
        }

        float cx = contentX;
        float cy = contentY;
        float w = (float)((double)contentSize.width * zoomScale);
        float h = (float)((double)contentSize.height * zoomScale);

        if (cx > 0) {
            if (w >= rendererInfo.width) {
                cx = 0;
            } else if (cx + w > rendererInfo.width) {
                cx = rendererInfo.width - w;
            }
        } else {
            if (w >= rendererInfo.width && cx + w < rendererInfo.width) {
                cx = rendererInfo.width - w;
            } else if (w <= rendererInfo.width) {
                cx = 0;
            }
        }

        // The vertical axis follows the same rules using h and the rectangle height.
        if (cy > 0) {
            if (h >= rendererInfo.height) {
                cy = 0;
            } else if (cy + h > rendererInfo.height) {
                cy = rendererInfo.height - h;
            }
        } else {
            if (h >= rendererInfo.height && cy + h < rendererInfo.height) {
                cy = rendererInfo.height - h;
            } else if (h <= rendererInfo.height) {
                cy = 0;
            }
        }
        contentX = cx;
        contentY = cy;
    }

    /**
     * Resets to the level-0 fit scale with zero offset. It needs an existing rendererInfo, which
     * updateRendererUnit then replaces, so the scaled size below comes from the new rectangle.
     */
    public final void zoomToFit() {
        Log.d(TAG, "zoomToFitUnit");
        if (rendererInfo == null) {
            return;
        }
        zoomScale = scaleLevelToZoom(0);
        isFitted = isAtDefaultZoom();
        contentX = 0;
        contentY = 0;
        updateRendererUnit();
        scaleWidth = rendererInfo.width;
        scaleHeight = rendererInfo.height;
        applyContentArea();
    }
}
