// Stand-in for the device that hosts the app: starts it under Robolectric from its manifest, prints what the screen shows and saves it as PNG.
package stubs.launcher;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run with: mvn -q test -Dtest=StartApp [-Dstart.click=text1,text2]. Each -Dstart.click text is
 * tapped in turn on the screen (@back presses back), then the screen is shown again. Activities
 * that the app starts are started, and those it finishes are destroyed, as a device would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServers() throws Exception {
        StubServer.start(stubFolder());
    }

    /** The folder that StubSetup wrote, beside the hosts file that the JVM was started with. */
    public static Path stubFolder() {
        return Paths.get(System.getProperty("jdk.net.hosts.file")).getParent();
    }

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A device creates the manifest's content providers when the process starts.
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        follow();
        int shot = show(0);
        String clicks = System.getProperty("start.click", "");
        for (String text : clicks.split(",")) {
            if (text.isEmpty()) continue;
            System.out.println("== tap \"" + text + "\"");
            if (text.equals("@back")) {
                activities.get(activities.size() - 1).get().onBackPressed();
            } else if (!click(text)) {
                System.out.println("   (no visible view shows that text)");
            }
            follow();
            shot = show(shot);
        }
    }

    private void launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A device would open the other app for this intent; here the intent is only printed
            // and no activity is started.
            System.out.println("== (another app would open: " + intent.getComponent() + ")");
            return;
        }
        System.out.println("== start " + type.getSimpleName());
        activities.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the app run, starting the activities it starts and destroying those it finishes. */
    private void follow() throws InterruptedException {
        // A device starts a new activity and destroys a finished one as soon as the app asks; here
        // started intents are picked up every 500 ms of app time, and finishing activities are
        // destroyed only after the whole 8000 ms wait.
        for (int waited = 0; waited < 8000; waited += 500) {
            settle(500);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) launch(next);
            }
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                activities.remove(controller);
            }
        }
    }

    /** Runs the main looper for the given time on the app's clock, letting network threads answer. */
    public static void settle(long millis) throws InterruptedException {
        // On a device the main looper runs in real time; here each 100 ms step of the app's clock
        // costs only 20 ms of real sleep, so the app's timers run ahead of real time while network
        // threads answer.
        for (long spent = 0; spent < millis; spent += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static int show(int shot) throws Exception {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null || root.getWidth() == 0 || root.getVisibility() != View.VISIBLE) continue;
            System.out.println("== window " + name);
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            String file = "target/screen-" + (shot++) + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + file);
        }
        return shot;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("   " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static boolean click(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View found = find(windows.getRootView(names[i]), text);
            if (found != null) return found.performClick();
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
