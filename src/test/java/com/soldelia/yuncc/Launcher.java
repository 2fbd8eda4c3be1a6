package com.soldelia.yuncc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldelia.yuncc.backend.BackendStandIn;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (not a test: the name matches no Surefire pattern). Starts the backend stand-in, then the
 * manifest's launcher activity under Robolectric, follows the screen it opens, prints that screen's views and
 * writes target/launcher.png.   mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Runs this class through JUnitCore so the Robolectric runner builds the app. The exit code is
     * 0 only if the run passed.
     */
    public static void main(String[] args) {
        // Set before runClasses so the runner is created with it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launcher.class);
        // Prints each failure's full trace, because the run reports nothing else.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the match to this app's own launcher activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        // Takes the first match. If the manifest declares no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        intent.setClassName(app, found.get(0).activityInfo.name);
        Activity activity = start(intent);
        // the launcher only routes: show the screen it opened
        Intent next = shadowOf(app).getNextStartedActivity();
        // Follows the next screen only when the launcher finished itself. A launcher that stays
        // open is shown as it is.
        if (next != null && activity.isFinishing()) {
            activity = start(next);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[launcher] screen " + activity.getClass().getName());
        dump(root, 0);
        // The decor view has a size only after setup has laid it out. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[launcher] wrote target/launcher.png " + bitmap.getWidth() + "x" + bitmap.getHeight());
        BackendStandIn.start().stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The component must name a class on the test classpath, else this throws
        // ClassNotFoundException.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work the screen posted on the main thread, so it is done before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void dump(View v, int depth) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("[launcher] ");
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids made in code have no entry name, and this throws Resources.NotFoundException
                // for them.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof TextView && ((TextView) v).getHint() != null) sb.append(" hint \"").append(((TextView) v).getHint()).append('"');
        // Sizes are in pixels, as laid out.
        sb.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
