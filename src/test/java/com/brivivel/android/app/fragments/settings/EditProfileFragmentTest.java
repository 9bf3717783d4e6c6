package com.brivivel.android.app.fragments.settings;

import java.time.Duration;
import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 13: the profile editor shows profile.me and stores the edit with profile.save. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void profileShowsAndSaves() throws Exception {
        AppRun.startServer();
        RpcApi api = AppRun.signIn("ada@events.example", "ada-secret").rpcApi;
        EditProfileFragment fragment = AppRun.host(EditProfileParams.edit(), EditProfileFragment.class);
        FloatLabelEditText firstName = fragment.getView().findViewById(R.id.firstname_edit_text);
        FloatLabelEditText company = fragment.getView().findViewById(R.id.company_edit_text);
        assertNotNull("profile.me not shown", AppRun.waitFor(() -> "Ada".equals(firstName.getText().toString()), Duration.ofSeconds(30)));
        assertEquals("Analytical Ltd", company.getText().toString());

        company.getEditText().setText("Difference Engines");
        fragment.toolbar.getMenu().performIdentifierAction(R.id.submit, 0);
        assertNotNull("the save did not complete", AppRun.waitFor(fragment.getActivity()::isFinishing, Duration.ofSeconds(30)));
        assertEquals("Difference Engines", api.myProfile().blockingGet().badge().attrs().company());
    }
}
