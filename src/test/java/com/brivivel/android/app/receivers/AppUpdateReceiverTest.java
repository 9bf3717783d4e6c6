/*
 * Runs AppUpdateReceiver under Robolectric with a plain Application. The test creates a cached
 * config file and an unrelated file in the files directory, sends a boot broadcast and then a
 * package-replaced broadcast, and checks which files remain after each.
 */
package com.brivivel.android.app.receivers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An app update drops the cached app configs, and nothing else; other broadcasts change nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateReceiverTest {

    @Test
    public void packageReplacedDeletesOnlyCachedConfigs() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File config = new File(context.getFilesDir(), "app_config_hub.json");
        File other = new File(context.getFilesDir(), "notes.json");
        // createNewFile returns false if the file already exists, so these assertions also confirm
        // the run starts without either file.
        assertTrue(config.createNewFile());
        assertTrue(other.createNewFile());

        new AppUpdateReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // BOOT_COMPLETED is a different action, so the config file must survive it.
        assertTrue(config.exists());

        new AppUpdateReceiver().onReceive(context, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertFalse(config.exists());
        // Only the config file is removed; the unrelated file in the same directory stays.
        assertTrue(other.exists());
    }
}
