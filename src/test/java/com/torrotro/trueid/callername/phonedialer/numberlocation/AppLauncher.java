/*
 * Walks the app from its manifest launcher activity to the screen it settles on, using Robolectric
 * controllers and the main looper's shadow. One activity is built per hop. Between hops the looper
 * clock is advanced in small steps while real time passes, so replies from the server threads can
 * be delivered. The walk ends when no explicit activity start is queued or after eight hops. The
 * last activity's decor view is then read twice: once for its visible texts and once for a PNG of
 * its drawing.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * Starts the app under Robolectric, the app's host here, as Android does: the application and the
 * launcher activity from the manifest, then the main looper, against the local stand-in servers
 * (stubs/standin); follows the screens it opens and
 * prints the one shown (its activity and visible texts) and saves its picture to
 * target/screens/&lt;activity&gt;.png. Not a test (kept out of the test run by its name):
 * {@code mvn -q test -Dtest=AppLauncher}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The server must be up before any activity is created, because the app's start-up
        // requests go out during setup().
        StandInServer.start();
        // an installed app is signed: the start-up config request sends the certificate's hash
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {new Signature("5374616e64496e")};
        // The launcher activity is found by resolving a MAIN/LAUNCHER intent restricted to this
        // package, as a home screen would do. The class is not named here.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The resolved component is written back into the intent, so the activity receives an
        // explicit launch intent.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() drives the activity through create, start, resume and visible. Any start-up work
        // it posts to the main looper is left for the loop below.
        Activity shown = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started: " + shown.getClass().getName());
        // Eight hops bound the walk, so screens that keep opening one another cannot loop forever.
        for (int hop = 0; hop < 8; hop++) {
            // the stand-in servers answer on their own threads: run the looper in short steps meanwhile
            for (long ms = 0; ms < Long.getLong("launcher.seconds", 10) * 1000 && shadowOf(shown).peekNextStartedActivity() == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real 50 ms sleep is what lets the server threads reply. idleFor only moves
                // the looper's own clock.
                Thread.sleep(50);
            }
            // getNextStartedActivity consumes the queued intent. An implicit intent without a
            // component, or no intent at all, ends the walk on the current screen.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The previous activity is not finished or destroyed. The next one is simply built
            // from the intent that was started.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("opened:  " + shown.getClass().getName());
        }
        View root = shown.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen:  " + shown.getClass().getSimpleName() + "\ntexts:" + texts);
        File out = new File("target/screens/" + shown.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        // The decor view may never have been laid out and so have a zero size. Bitmap.createBitmap
        // rejects a zero width or height, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }

    /**
     * Collects texts depth-first in child order, appending each non-empty TextView text on its own
     * line indented by two spaces. isShown is false when the view or any ancestor is not visible,
     * so a hidden subtree is skipped whole.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
