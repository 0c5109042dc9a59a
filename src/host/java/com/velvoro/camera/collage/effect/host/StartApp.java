package com.velvoro.camera.collage.effect.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of a start, with Robolectric as the device: launches the activity that the
 * manifest names MAIN/LAUNCHER as the launcher's intent would, prints the views on its screen and
 * writes a PNG of it to target/start-screen.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the manifest's MAIN/LAUNCHER entry, so this follows whichever
        // activity the manifest names without the code referring to it directly.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work the activity posted during setup, such as handlers and layout, so the tree
        // printed and drawn below is the settled one.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName());
        print(root, "");

        // Width and height come from the last layout pass; createBitmap throws if either is zero,
        // which is why the looper is drained first.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // A relative path, so it resolves against the directory the test process runs in.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, one line per view, adding two spaces of indent per level.
     */
    private static void print(View view, String indent) {
        // Views without an id return -1 (View.NO_ID), so anything not positive prints a dash
        // instead of a resource lookup that would fail.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        // TextViews report their text and other views their content description; when that is null
        // the text part is left off the line.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + " id=" + id
                + (text != null ? " text=\"" + text + "\"" : "") + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
