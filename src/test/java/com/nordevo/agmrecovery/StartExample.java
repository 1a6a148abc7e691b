/*
 * Finds the launcher activity from the package manager's launch intent instead of naming a class,
 * and builds it through Robolectric's full setup. It then walks the decor view depth-first to
 * print what a user would read, and draws the view into a bitmap. The backend is stopped in a
 * finally block, so a failing launch still frees its port.
 */
package com.nordevo.agmrecovery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.RecoveryBackend;

/**
 * The start example: does the host's part and no more. It starts the backend stand-in on a free
 * loopback port, points the app at it, launches the manifest's launcher activity, prints the texts
 * on the screen and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        RecoveryBackend backend = RecoveryBackend.start(0);
        RestClient.baseUrl = backend.baseUrl();
        RestClient.apiInterface = null;
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The component's class is loaded by name, and asSubclass throws if it is not an
            // Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + launcher.getSimpleName());
            print(root);
            // The bitmap takes the laid-out decor view's size, and native graphics mode makes the
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is tested first because it is also a TextView. Fields print their hint in
        // brackets, and text views with empty text print nothing.
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
