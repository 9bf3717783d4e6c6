/*
 * Drives the profile editor end to end against a local RPC server whose seed data gets three badge
 * tags. A user signs in, and the hosted fragment must first show the stored profile and its
 * interests. The test then sends an edited company, one more checked interest and a freshly
 * written PNG avatar on Submit. Results are read back from the server through the signed-in RpcApi
 * rather than from the views. A second hosting of the editor checks that the uploaded avatar is
 * fetched and drawn.
 */
package com.brivivel.android.app.fragments.settings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The profile editor shows profile.me and the interests badge.listTags offers, and stores
 * the edit, the chosen interests and a new avatar (uploaded to the photo host) with profile.save;
 * the editor opened again shows the new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    @After
    public void tearDown() {
        // The server is started inside the test, so it is stopped here after the test, whether the
        // test passed or failed.
        server.RpcServer.stop();
    }

    @Test
    public void profileShowsAndSaves() throws Exception {
        // The seed callback adds three names to badgeTags; these are the rows the interests layout
        // must list, in this order.
        AppRun.startServer(data -> data.putArray("badgeTags").add("Compilers").add("Developer").add("Hardware"));
        // The API handle from sign-in is kept so that later checks can query the server directly
        // through myProfile.
        RpcApi api = AppRun.signIn("ada@events.example", "ada-secret").rpcApi;
        EditProfileFragment fragment = AppRun.host(EditProfileParams.edit(), EditProfileFragment.class);
        FloatLabelEditText firstName = fragment.getView().findViewById(R.id.firstname_edit_text);
        FloatLabelEditText company = fragment.getView().findViewById(R.id.company_edit_text);
        // Loading is asynchronous, so the view is polled for up to 30 seconds; a wait that gives
        // up yields null, which fails the assertNotNull.
        assertNotNull("profile.me not shown", AppRun.waitFor(() -> "Ada".equals(firstName.getText().toString()), Duration.ofSeconds(30)));
        assertEquals("Analytical Ltd", company.getText().toString());
        ViewGroup interests = fragment.getView().findViewById(R.id.interests_tags_layout);
        assertNotNull("interests not shown", AppRun.waitFor(() -> interests.getChildCount() == 3, Duration.ofSeconds(30)));
        assertEquals("Compilers | Developer | Hardware", AppRun.texts(interests));
        // Child 1 reads Developer, the interest the stored profile already holds.
        assertTrue("the user's interest is not checked", ((CheckedTextView) interests.getChildAt(1)).isChecked());

        // Checks Compilers as well, so that the saved tags become Compilers and Developer.
        interests.getChildAt(0).performClick();
        company.getEditText().setText("Difference Engines");
        // a new avatar, as the crop screen hands it back
        File picked = new File(fragment.requireContext().getCacheDir(), "avatar.png");
        // A 64 by 64 solid blue bitmap; PNG is lossless, so the quality argument of 100 does not
        // change the output.
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fragment.onActivityResult(64, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppRun.tapText(fragment.requireActivity(), fragment.getString(R.string.submit)); // the toolbar's Submit
        // The activity finishing is taken as the sign that profile.save has returned.
        assertNotNull("the save did not complete", AppRun.waitFor(fragment.getActivity()::isFinishing, Duration.ofSeconds(30)));
        BadgeAttributes saved = api.myProfile().blockingGet().badge().attrs();
        assertEquals("Difference Engines", saved.company());
        // The tags are joined in the order the server returns them, so this check also relies on
        // that order being kept.
        assertEquals("Compilers, Developer", saved.tags().stream().map(BadgeTag::name).collect(Collectors.joining(", ")));
        // The icon must be a download URL on the local server, meaning the file was uploaded and
        // its URL stored.
        assertTrue(saved.icon(), saved.icon().startsWith("http://127.0.0.1:" + AppRun.PORT + "/download/"));

        // the editor opened again loads it from the photo host, fitted to the avatar's view (a
        // placeholder or the error image keeps its own size)
        ImageView avatar = AppRun.host(EditProfileParams.edit(), EditProfileFragment.class).getView()
                .findViewById(R.id.avatar_image_view);
        assertNotNull("the new avatar is not shown", AppRun.waitFor(() -> {
            // Idling the main looper for 250 ms on each poll lets posted image-loading callbacks
            // reach the view.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // The width check requires getWidth() > 0, so it cannot pass before layout, when a
            // zero-width bitmap would match a zero-width view.
            return avatar.getDrawable() instanceof RoundedDrawable && avatar.getWidth() > 0
                    && ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap().getWidth() == avatar.getWidth();
        }, Duration.ofSeconds(30)));
    }
}
