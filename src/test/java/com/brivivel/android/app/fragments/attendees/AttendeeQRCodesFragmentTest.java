/*
 * Runs two passes of the QR codes screen against the local RPC server while signed in as a ticket
 * holder. The first pass reads the presenter's attendee provider by reflection, reloads it, and
 * waits until the attendee is present, so the second screen opens with it already loaded. The
 * second pass idles the main looper while it polls the pager's pages for the ticket row whose
 * image has become a bitmap, and checks that row's texts. It then decodes the bitmap with ZXing
 * and compares the payload with the first ticket's access token taken from the event's stage
 * config.
 */
package com.brivivel.android.app.fragments.attendees;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.mvp.attendees.AttendeeQRCodesPresenterImpl;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.brivivel.android.app.ui.navigation.params.Empty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.RpcServer;

import static com.brivivel.android.app.AppRun.signIn;
import static com.brivivel.android.app.AppRun.startServer;
import static com.brivivel.android.app.AppRun.texts;
import static com.brivivel.android.app.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * QR codes: the holder of an event's ticket opens the QR codes screen, as the own profile
 * opens it once the attendee is loaded; the ticket's code shows as an image with the ticket's label.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendeeQRCodesFragmentTest {

    /**
     * Stops the server that the test started, so the next test starts its own.
     */
    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void ticketHolderSeesTheTicketsCode() throws Exception {
        startServer();
        signIn("ada@events.example", "ada-secret");
        ModalEventActivity before = open();
        AttendeeQRCodesFragment first = (AttendeeQRCodesFragment) before.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The field is read reflectively, with access forced on, from the fragment's presenter
        // instance.
        Field field = AttendeeQRCodesPresenterImpl.class.getDeclaredField("attendeeProvider");
        field.setAccessible(true);
        // the user's attendee, as the own profile has loaded it before it opens the codes
        UserAttendeeProvider attendees = (UserAttendeeProvider) field.get(first.presenter);
        attendees.reload();
        assertNotNull("the attendee was not loaded", waitFor(attendees::attendee, Duration.ofSeconds(20)));
        // The first screen is closed before a second one opens on the same event and relies on the
        // loaded attendee.
        before.finish();

        ModalEventActivity screen = open();
        View row = waitFor(() -> {
            // Picasso hands its finished loads to the screen in batches, after a delay on the clock
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // The pager's first child is the RecyclerView holding its pages; only pages that are
            // currently laid out are its children, so the loop sees only those.
            RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.view_pager)).getChildAt(0);
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                ImageView image = page.findViewById(R.id.qr_code_image);
                // A row counts only once it carries the ticket label and its image holds a
                // BitmapDrawable; a drawable of any other type keeps the poll going.
                if (texts(page).contains("Workshop pass") && image.getDrawable() instanceof BitmapDrawable) {
                    return page;
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the ticket's code is not shown", row);
        // The texts of the row, joined line by line, are the ticket line followed by the label and
        // holder line.
        assertEquals("Ticket: tkt-1\nWorkshop pass | Ada Lovelace", texts(row));
        // the image is a QR code of the ticket's access token, as the event's registration gives it
        Bitmap code = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row, with a stride equal to the width, which
        // is the layout RGBLuminanceSource expects; a 300 by 300 bitmap, for example, gives 90000
        // ints.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code, unrotated, so it skips
        // locating it; decode throws if it finds no code, which fails the test.
        String payload = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(
                code.getWidth(), code.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        // The expected token comes from the app's own stage component for event ev-2, which is the
        // same config the screen reads.
        ScheduleFeature schedule = BaseBrivivelApplication.getApp(screen).getOrCreateAppStageComponent(
                screen.getString(R.string.builder_app_id), "ev-2").getAppConfigsProvider().getAppStageConfig()
                .data().getFeatureById("ev2-schedule");
        // Only the first ticket of the registration is compared, which matches the single row
        // found above.
        assertEquals(schedule.registration().getTickets().get(0).getAccessToken(), payload);
    }

    /**
     * Builds a modal event activity for event ev-2 and runs it through setup, with the QR codes
     * fragment on empty params as its content; each call creates a new activity.
     */
    private static ModalEventActivity open() {
        return Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.builder_app_id),
                "ev-2", ContentSwitcherCompat.asFragment(Empty.create(), AttendeeQRCodesFragment.class))).setup().get();
    }
}
