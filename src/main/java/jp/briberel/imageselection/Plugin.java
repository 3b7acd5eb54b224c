/*
 * Starts ImageSelector from the given activity by explicit class name, beginning the image pick
 * flow.
 */
package jp.briberel.imageselection;

import android.app.Activity;
import android.content.Intent;

public class Plugin
{
    public static void launchActivity(Activity activity){
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.setClassName(activity, ImageSelector.class.getName());
        activity.startActivity(intent);
    }
}
