/*
 * Implements the in-meeting video controller by reading conference state and the video session
 * object from the ConfMgr singleton on every call, with no state of its own. a and b report
 * whether own video can be started and whether it is off. c turns a rotation index into a camera
 * rotation and passes it to the video object. d returns the active video user. e starts or stops
 * own video and returns a numeric status code.
 */
package app.meeting;

import android.hardware.Camera;

import com.zipow.nydus.NydusUtil;
import com.zipow.nydus.VideoCapturer;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.util.PreferenceUtil;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.sdk.InMeetingVideoController;

import app.meeting.core.util.ConfStateChecker;

/**
 * Video controller
 *
 * @see VideoSessionMgr
 */
public class ConfVideoController implements InMeetingVideoController {
    /**
     * Returns false outside a meeting or while video is restricted; otherwise the answer comes
     * from ConfMgr.canUnmuteMyVideo.
     */
    @Override
    public boolean a() {
        if (!ConfStateChecker.isInMeeting()) {
            return false;
        }
        if (ConfStateChecker.isVideoRestricted()) {
            return false;
        }
        return ConfMgr.getInstance().canUnmuteMyVideo();
    }

    /**
     * Reports own video as off (true) when not in a meeting, when there is no video object, or
     * when video has not started.
     */
    @Override
    public boolean b() {
        if (!ConfStateChecker.isInMeeting()) {
            return true;
        }
        VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
        if (videoObj == null || !videoObj.isVideoStarted()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only indexes 0..3 and returns false for anything else or when no camera id can be
     * found. It maps the index to degrees, corrects the angle for the camera's real orientation,
     * facing and mirroring, then converts it back to an index for rotateDevice.
     */
    @Override
    public boolean c(int rotateOrientation) {
        boolean result = false;

        // the rotation value must be 0..3
        if (rotateOrientation < 0 || rotateOrientation > 3) {
            return false;
        }

        // Get cameraId and real camera orientation to do rotation fix for native code.
        String currentCameraId = null;
        // With a video object, the default device is used only while video runs or previews;
        // otherwise it falls back to the default camera to use. Without a video object, the front
        // camera id is used, and a negative id leaves it null.
        VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
        if (videoObj != null) {
            if (videoObj.isVideoStarted() || videoObj.isPreviewing()) {
                currentCameraId = videoObj.getDefaultDevice();
            }
            if (StringUtil.m(currentCameraId)) {
                currentCameraId = videoObj.getDefaultCameraToUse();
            }
        } else {
            int cameraId = NydusUtil.getFrontCameraId();
            if (cameraId >= 0) {
                currentCameraId = String.valueOf(cameraId);
            }
        }
        if (StringUtil.m(currentCameraId)) {
            return false;
        }

        int degrees = 0;

            // Example: index 1 becomes 270 degrees and index 3 becomes 90.
            switch (rotateOrientation) {
                case 0:
                    degrees = 0;
                    break;
                case 1:
                    degrees = 270;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 90;
                    break;
            }

        if (currentCameraId != null) {
            int currentId = -1;
            // A non-numeric camera id leaves currentId at -1, and the rotation then falls back to
            // 0 degrees.
            try {
                currentId = Integer.parseInt(currentCameraId);
            } catch (NumberFormatException e) {
            }

            if (currentId >= 0) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                NydusUtil.getCameraInfo(currentId, info);

                int orientation = NydusUtil.getRealCameraOrientation(currentId);

                int step = 90;
                // Rounds to the nearest multiple of 90. Multiples of 90 stay unchanged, for
                // example (270 + 45) / 90 * 90 = 270.
                degrees = (degrees + step / 2) / step * step;

                // Mirroring swaps which facing subtracts the angle. For a non-mirrored front
                // camera with orientation 270 and a request of 270 degrees, (270 - 270 + 360) %
                // 360 = 0.
                if (!NydusUtil.isCameraMirror(currentId)) {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        degrees = (orientation - degrees + 360) % 360;
                    } else {
                        degrees = (orientation + degrees) % 360;
                    }
                } else {
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        degrees = (orientation - degrees + 360) % 360;
                    } else {
                        degrees = (orientation + degrees) % 360;
                    }
                }
            } else {
                degrees = 0;
            }
        } else {
            degrees = 0;
        }
        // The video object is fetched again; if it is null, result stays false even when an angle
        // was computed.
        videoObj = ConfMgr.getInstance().getVideoObj();
        if (videoObj != null) {
            // Converts the corrected angle back to an index in 90-degree steps (90 to 1, 270 to
            // 3); any other value becomes 0.
            switch (degrees) {
                case 0:
                    degrees = 0;
                    break;
                case 90:
                    degrees = 1;
                    break;
                case 180:
                    degrees = 2;
                    break;
                case 270:
                    degrees = 3;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            result = videoObj.rotateDevice(degrees, 0L);
        }
        return result;
    }

    /**
     * Returns -1 outside a meeting, 0 when there is no video object, and otherwise the active
     * video user id.
     */
    @Override
    public long d() {
        if (!ConfStateChecker.isInMeeting()) {
            return -1;
        }
        VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
        return videoObj == null ? 0 : videoObj.getActiveUserID();
    }

    /**
     * Status codes: 1 on success, 2 when not in a meeting or there is no video object, 6 when
     * video is restricted or cannot be unmuted, and 8 when stopping or starting fails.
     */
    @Override
    public int e(boolean mute) {
        if (!ConfStateChecker.isInMeeting()) {
            return 2;
        }
        if (ConfStateChecker.isVideoRestricted()) {
            return 6;
        }

        VideoSessionMgr videoObj = ConfMgr.getInstance().getVideoObj();
        if (videoObj == null) {
            return 2;
        }

        if (mute) {
            // Muting video that is already stopped counts as a failure and returns 8.
            if (videoObj.isVideoStarted()) {
                if (!videoObj.stopMyVideo(0L)) {
                    return 8;
                }
            } else {
                return 8;
            }
        } else {
            if (!ConfMgr.getInstance().canUnmuteMyVideo()) {
                return 6;
            }

            // Clears the stored camera_is_freezed preference before video is started.
            PreferenceUtil.removeValue("camera_is_freezed");

            // Starting counts as successful if startMyVideo succeeds or the capturer is already
            // capturing.
            if (!videoObj.startMyVideo(0L) && !VideoCapturer.getInstance().isCapturing()) {
                return 8;
            }
        }

        return 1;
    }
}
