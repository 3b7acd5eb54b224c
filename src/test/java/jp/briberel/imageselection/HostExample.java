/*
 * Drives one whole pick by hand under Robolectric. A bare host activity calls
 * Plugin.launchActivity, and the intent it starts is used to build ImageSelector. The permission
 * request and the picker result are then answered from system properties. After the selector is
 * destroyed, the main looper is idled until ImageSelector._destroyed turns true, and the static
 * fields are printed along with the saved image's size and type. The steps must run in this order,
 * because the picker is only looked for once the permission step is settled and the selector is
 * not finishing.
 */
package jp.briberel.imageselection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: plays the game engine that loads this plug-in, and the system's permission dialog and
 * document picker, with Robolectric as the Android host. An example run by hand, not a test:
 * {@code mvn -q test -Dtest=HostExample -Dimage=picture.png}; no -Dimage cancels the picker, and
 * -Dpermission=deny refuses the storage permission.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {
    @Test
    public void play() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Plugin.launchActivity(host);
        ActivityController<ImageSelector> selector =
                Robolectric.buildActivity(ImageSelector.class, shadowOf(host).getNextStartedActivity()).setup();
        ShadowActivity screen = shadowOf(selector.get());

        // The system's permission dialog.
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        // Null when the selector asked for no permission, and then the dialog step is skipped.
        if (request != null) {
            // Any value but "deny", including no property at all, allows.
            boolean allow = !"deny".equals(System.getProperty("permission"));
            if (allow) {
                // Granting in the shadow application before delivering the result keeps later
                // permission checks in line with the answer given.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            // Exactly one grant result is sent, matching the single storage permission the
            // selector requests.
            selector.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        }

        // The document picker.
        if (!selector.get().isFinishing()) {
            ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
            String image = System.getProperty("image", "");
            if (image.isEmpty()) {
                // An empty or missing -Dimage sends RESULT_CANCELED with no data.
                screen.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
            } else {
                // Making the file absolute gives the file Uri a full path, so a relative -Dimage
                // resolves against the working directory.
                Uri picked = Uri.fromFile(new File(image).getAbsoluteFile());
                screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
            }
        }
        if (selector.get().isFinishing()) {
            // Running the lifecycle down to destroy is what lets _destroyed become true in the
            // wait below.
            selector.pause().stop().destroy();
        }

        // The engine waits for the activity to be gone, then reads the static fields.
        for (int turn = 0; turn < 100 && !ImageSelector._destroyed; turn++) {
            // Each pass runs queued main-thread work; the limit of 100 bounds the wait if
            // _destroyed never turns true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("_destroyed=" + ImageSelector._destroyed);
        System.out.println("_success=" + ImageSelector._success);
        System.out.println("_errorCode=" + ImageSelector._errorCode);
        System.out.println("_path=" + ImageSelector._path);
        if (ImageSelector._path != null && !ImageSelector._path.isEmpty()) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            // With only bounds decoded, outWidth, outHeight and outMimeType are filled without
            // allocating pixels, and decodeFile returns null.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(ImageSelector._path, size);
            System.out.println("png=" + size.outWidth + "x" + size.outHeight + " " + size.outMimeType);
        }
    }
}
