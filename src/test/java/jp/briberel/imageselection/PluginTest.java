/*
 * Checks that the intent Plugin.launchActivity starts resolves to ImageSelector through the
 * package manager. It also checks that the package requests READ_EXTERNAL_STORAGE, so both come
 * from the manifest Robolectric loads for the tests.
 */
package jp.briberel.imageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    @Test
    public void launchActivityStartsImageSelectorThatTheManifestRegisters() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Plugin.launchActivity(host);

        Intent started = shadowOf(host).getNextStartedActivity();
        // resolveActivity returns null when no registered activity matches the intent.
        ResolveInfo resolved = host.getPackageManager().resolveActivity(started, 0);
        assertNotNull("no activity answers the plug-in's intent", resolved);
        assertEquals(ImageSelector.class.getName(), resolved.activityInfo.name);
        // Without GET_PERMISSIONS, requestedPermissions is left null, which is why the assertion
        // below checks for null first.
        String[] requested = host.getPackageManager().getPackageInfo(
                host.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(requested != null
                && Arrays.asList(requested).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}
