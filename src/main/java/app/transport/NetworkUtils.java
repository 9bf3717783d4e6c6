package app.transport;

import android.os.Handler;
import android.os.Looper;

import fm.lanvozo.IAction0;

import java.util.concurrent.CountDownLatch;

/**
 * Helpers the codecs, the SDP lines and the views share: the SDP address type of an address, the unit types and
 * key frames of H.264 / H.265 streams, and running work on the main thread.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** The SDP address type (RFC 4566): IP6 for an IPv6 address, else IP4. */
    public static String getAddressType(String address) {
        return address != null && address.indexOf(':') >= 0 ? "IP6" : "IP4";
    }

    /** The H.264 NAL unit type: the low five bits of the unit's first byte. */
    public static int extractType(int headerByte) {
        return headerByte & 0x1f;
    }

    /** The H.265 NAL unit type: six bits after the forbidden bit of the two-byte unit header. */
    public static int getNaluType(int header) {
        return (header >> 9) & 0x3f;
    }

    /** Whether an H.265 frame is a key frame (see isHevcKeyFrame). */
    public static boolean isKeyFrame(Frame frame) {
        return isHevcKeyFrame(frame);
    }

    /**
     * Whether an H.265 frame (Annex B) starts with a random access unit (BLA, IDR or CRA, types 16 to 21) or
     * with the parameter sets sent before one (VPS, SPS, PPS: 32 to 34).
     */
    public static boolean isHevcKeyFrame(Frame frame) {
        if (frame == null || frame.length < 5) {
            return false;
        }
        int start;
        if (frame.readUInt8(0) == 0 && frame.readUInt8(1) == 0 && frame.readUInt8(2) == 1) {
            start = 3;
        } else if (frame.readUInt8(0) == 0 && frame.readUInt8(1) == 0 && frame.readUInt8(2) == 0 && frame.readUInt8(3) == 1) {
            start = 4;
        } else {
            return false;
        }
        if (frame.length < start + 2) {
            return false;
        }
        int type = getNaluType((frame.readUInt8(start) << 8) | frame.readUInt8(start + 1));
        return (type >= 16 && type <= 21) || (type >= 32 && type <= 34);
    }

    /**
     * Runs action on the main (UI) thread: at once when called there, else posted to it; with wait, the caller
     * blocks until it has run.
     */
    public static void runOnMainThread(final IAction0 action, boolean wait) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    action.invoke();
                } finally {
                    done.countDown();
                }
            }
        });
        if (wait) {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
