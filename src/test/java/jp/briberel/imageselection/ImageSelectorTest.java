/*
 * Tests ImageSelector under Robolectric, always starting it from the intent that
 * Plugin.launchActivity sends to a bare host activity. The static result fields are shared by
 * every test and by every pass of the looping tests, so they are reset before each run. The cases
 * cover a good pick whose PNG replaces an older cache file, a refused permission ending with code
 * 1, a granted permission opening the picker, failed picks ending with code 2 and an empty path,
 * and a recreation that starts no second picker or request.
 */
package jp.briberel.imageselection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics makes Bitmap compress, decode and sameAs work on real pixels, which the PNG
 * checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorTest {
    /**
     * The only permission the selector is expected to request; it is compared against the request
     * itself.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * These values stand for "nothing reported yet". JUnit runs this method before each test, and
     * the looping tests call it again on every pass.
     */
    @Before
    public void resetStaticFields() {
        ImageSelector._path = "";
        ImageSelector._success = true;
        ImageSelector._destroyed = false;
        ImageSelector._errorCode = 0;
    }

    /** Starts ImageSelector from the intent that the plug-in's entry point sends. */
    private static ActivityController<ImageSelector> launch(boolean granted) {
        // Without the grant, the shadow application leaves the permission denied, so the selector
        // has to ask for it.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Plugin.launchActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImageSelector.class, intent).setup();
    }

    /** Takes the last activity started for a result when it is the picker, else null. */
    private static ShadowActivity.IntentForResult takePicker(Activity activity) {
        // The next started-for-result activity is taken off the shadow's queue. A second call for
        // the same start therefore returns null, which the recreation test relies on.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // The action check keeps any other activity started for a result from being mistaken for
        // the picker.
        return next != null && Intent.ACTION_OPEN_DOCUMENT.equals(next.intent.getAction()) ? next : null;
    }

    private static File pngOf(Bitmap bitmap, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the decoded copy can match the
            // bitmap exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void pickedPictureIsCachedAsPngAndReported() throws Exception {
        ActivityController<ImageSelector> controller = launch(true);
        ImageSelector activity = controller.get();
        ShadowActivity.IntentForResult picker = takePicker(activity);
        assertEquals("image/*", picker.intent.getType());
        assertTrue(picker.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_LOCAL_ONLY, false));

        // The 3x2 picture has distinct corner pixels, so a flipped, rotated or recoloured copy
        // fails sameAs.
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        picture.setPixel(0, 0, Color.RED);
        picture.setPixel(2, 1, Color.GREEN);
        File picked = pngOf(picture, new File(activity.getFilesDir(), "picked.png"));
        File cache = new File(activity.getCacheDir(), "cache.png");
        // The cache file is pre-filled so that sameAs only passes if the saved file holds nothing
        // but the new picture.
        Files.write(cache.toPath(), "an older, longer pick that must be replaced".getBytes(StandardCharsets.UTF_8));

        // Because the result is delivered against the picker's own intent, it reaches the selector
        // with the picker's request code.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(activity.isFinishing());
        // The reported path must be cache.png in the cache directory, the same file that was
        // pre-filled.
        assertEquals(cache.getPath(), ImageSelector._path);
        assertTrue(picture.sameAs(BitmapFactory.decodeFile(ImageSelector._path)));
        // _destroyed is only checked after destroy, since destruction is what sets it.
        controller.pause().stop().destroy();
        assertTrue(ImageSelector._destroyed);
        assertTrue(ImageSelector._success);
        assertEquals(0, ImageSelector._errorCode);
    }

    @Test
    public void permissionIsAskedForAndARefusalEndsWithCode1() {
        // Two refusals are tried: an explicit denial and an empty result array, which Android
        // sends when the request is interrupted.
        int[][] refusals = {{PackageManager.PERMISSION_DENIED}, {}};
        for (int[] answer : refusals) {
            resetStaticFields();
            ActivityController<ImageSelector> controller = launch(false);
            ImageSelector activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(STORAGE, request.requestedPermissions);
            // While the answer is pending, no picker may have been started.
            assertNull(takePicker(activity));

            activity.onRequestPermissionsResult(request.requestCode, STORAGE, answer);

            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            assertFalse(ImageSelector._success);
            assertEquals(1, ImageSelector._errorCode);
        }
    }

    @Test
    public void allowedPermissionOpensThePicker() {
        ImageSelector activity = launch(false).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // A grant must move the selector on to the picker without finishing it.
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});

        assertFalse(activity.isFinishing());
        assertNotNull(takePicker(activity));
    }

    @Test
    public void failedPicksEndWithCode2AndNoPath() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(text.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        File png = pngOf(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), new File(text.getParent(), "ok.png"));
        // Each row holds a label, a request code override (null means the picker's own code), a
        // result code and the returned Uri.
        Object[][] results = {
                {"cancelled", null, Activity.RESULT_CANCELED, Uri.fromFile(png)},
                {"another request code", 7, Activity.RESULT_OK, Uri.fromFile(png)},
                {"no Uri", null, Activity.RESULT_OK, null},
                {"not a picture", null, Activity.RESULT_OK, Uri.fromFile(text)},
        };
        for (Object[] result : results) {
            resetStaticFields();
            ImageSelector activity = launch(true).get();
            ShadowActivity.IntentForResult picker = takePicker(activity);
            int requestCode = result[1] == null ? picker.requestCode : (Integer) result[1];

            // Calling onActivityResult directly allows a request code the selector never used,
            // such as 7.
            activity.onActivityResult(requestCode, (Integer) result[2], new Intent().setData((Uri) result[3]));

            assertTrue((String) result[0], activity.isFinishing());
            assertFalse((String) result[0], ImageSelector._success);
            assertEquals((String) result[0], 2, ImageSelector._errorCode);
            // A failed pick must leave the path exactly as the reset set it.
            assertEquals((String) result[0], "", ImageSelector._path);
        }
    }

    @Test
    public void recreatedActivityOpensNoSecondPickerOrRequest() {
        ActivityController<ImageSelector> controller = launch(true);
        assertNotNull(takePicker(controller.get()));

        // Recreation destroys the instance and builds a new one from its saved state.
        controller.recreate();

        // The new instance must neither start a picker nor ask for permission, so the pick already
        // under way stays the only one.
        assertNull(takePicker(controller.get()));
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        // The pick is still under way: the old instance's end reports nothing.
        assertFalse(ImageSelector._destroyed);
        assertTrue(ImageSelector._success);
        assertEquals(0, ImageSelector._errorCode);
    }
}
