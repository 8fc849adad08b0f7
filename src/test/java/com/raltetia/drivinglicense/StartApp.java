/*
 * Resolves the launcher activities through the package manager, builds each one with Robolectric,
 * and walks its view tree, writing text to standard output with no assertions. Each activity is
 * cast to AppCompatActivity to read its support action bar title.
 */
package com.raltetia.drivinglicense;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app: each MAIN/LAUNCHER activity of the manifest, printing what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // A copy of the query intent aimed at the resolved class, so the activity gets the
            // same action and category.
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName,
                    info.activityInfo.name);
            // The class name is known only at run time from the manifest, so the cast is
            // unchecked, hence the suppression.
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            AppCompatActivity activity =
                    (AppCompatActivity) Robolectric.buildActivity(activityClass, intent).setup().get();
            System.out.println("== " + info.activityInfo.name + ": "
                    + activity.getSupportActionBar().getTitle());
            print(activity.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with all its children, so hidden choices and
        // images are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and radio buttons are TextViews too, so their labels print as well; views with
        // empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
