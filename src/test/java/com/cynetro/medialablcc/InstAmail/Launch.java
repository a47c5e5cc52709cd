/*
 * Starts the app's launcher activity the way Android would, with Robolectric as host, and prints a
 * text view of the resulting screen. launch resolves the MAIN/LAUNCHER intent within this package
 * and takes the activity through create, start, resume and visible. It then idles the main looper
 * so that work posted during startup has run; EmailTest calls it in @Before. The start test prints
 * the title, whether the action bar shows, the orientation, the set App Inventor component fields
 * and the view tree under the content frame.
 */
package com.cynetro.medialablcc.InstAmail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Android launches the app by its launcher activity, and Robolectric is that host here.
 * Run it with mvn -B -q test -Dtest=Launch; it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Resolves the package's MAIN/LAUNCHER activity and takes it through to visible. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If no launcher activity is declared, resolveActivity returns null and this line throws
        // NullPointerException.
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // The class is loaded by its resolved name, so whichever screen the manifest marks as
        // launcher is started without naming it here.
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("title: " + activity.getTitle() + " (title bar " + (activity.getActionBar().isShowing() ? "shown" : "hidden")
                + "), requested orientation: " + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : activity.getRequestedOrientation()));
        StringBuilder components = new StringBuilder("components:");
        for (Field field : activity.getClass().getFields()) {
            // Only public, non-null fields whose type lies in the App Inventor runtime package are
            // listed, which picks out the screen's components.
            if (field.getType().getName().startsWith("com.google.appinventor.components.runtime.") && field.get(activity) != null) {
                components.append(' ').append(field.getName()).append(" (").append(field.getType().getSimpleName()).append(')');
            }
        }
        System.out.println(components);
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Any state other than VISIBLE or GONE is printed as invisible.
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String url = view instanceof WebView ? " url=" + shadowOf((WebView) view).getLastLoadedUrl() : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + visibility + url);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
