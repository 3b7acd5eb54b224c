package jp.briberel.imageselection;

import android.app.Activity;
import android.content.Intent;

public class Plugin
{
    /**
     * Opens ImageSelector by class name; its static fields carry the result.
     */
    public static void launchActivity(Activity m_activity){
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.setClassName(m_activity, ImageSelector.class.getName());
        m_activity.startActivity(intent);
    }
}
