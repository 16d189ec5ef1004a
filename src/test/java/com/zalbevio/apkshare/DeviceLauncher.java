// Stand-in for the device, with Robolectric as the app's host: installs the apps listed in a text
// file, launches MainActivity, carries out the user's actions and prints what the app does.
// Run: mvn -q test-compile exec:java -Dexec.args="stubs/device/apps.txt tap:Notes menu:share_app resume"
package com.zalbevio.apkshare;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as a single Robolectric test, so the app's code sees a simulated Android environment.
 * Native graphics mode makes Bitmap drawing and PNG compression produce real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceLauncher {
    /**
     * Fake icons cycle through these six colours by install order, so the seventh app listed
     * reuses red.
     */
    private static final int[] ICON_COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.YELLOW};

    private MainActivity mActivity;
    /**
     * Counts the toasts already reported, so printOutcome prints a toast only when a new one
     * appeared during the last action.
     */
    private int mToasts;

    public static void main(String[] args) {
        // The runner loads this class again in Robolectric's sandbox, so the arguments go by a
        // system property.
        System.setProperty("device.args", String.join("\n", args));
        // runClasses runs the run method under the Robolectric runner and collects failures
        // instead of throwing; their traces are then printed.
        Result result = JUnitCore.runClasses(DeviceLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's and Picasso's threads would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The arguments come back one per line: the first is the apps file and the rest are
        // actions. With no property set, only the default apps file is loaded and no actions run.
        String[] args = System.getProperty("device.args", "stubs/device/apps.txt").split("\n");
        // Sends the app's android.util.Log output to standard output, so its logging appears among
        // the printed results.
        ShadowLog.stream = System.out;
        install(Paths.get(args[0]));

        // The load waits until the loading view has been seen.
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is only queued in background, so the activity stays on its loading view
        // until the queued tasks are run by hand below.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // setup takes the activity through create, start, resume and visible before anything is
        // checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = controller.get();
        System.out.println("== loading view shown: " + (mActivity.findViewById(R.id.loading_container).getVisibility() == View.VISIBLE));
        // Runs the queued work on this thread; idle then lets the main looper deliver the results
        // and lay out the rows.
        background.forEach(Runnable::run);
        idle();
        printRows();

        // Each action is printed, performed, then followed by idle and printOutcome. tap:<label>
        // clicks a row, menu:<id name> clicks the menu item found by resource name, and resume
        // pauses and resumes the activity.
        for (int i = 1; i < args.length; i++) {
            String action = args[i];
            System.out.println("== " + action);
            if (action.startsWith("tap:")) {
                tap(action.substring(4));
            } else if (action.startsWith("menu:")) {
                // getIdentifier turns a name such as share_app into its R.id value, and returns 0
                // when no such id exists.
                shadowOf(mActivity).clickMenuItem(mActivity.getResources().getIdentifier(action.substring(5), "id", mActivity.getPackageName()));
            } else if (action.equals("resume")) {
                controller.pause().resume();
            } else {
                System.out.println("unknown action");
            }
            idle();
            printOutcome();
        }

        // The decor view is drawn into a bitmap of its laid-out size and saved as PNG. The quality
        // of 100 makes no difference, because PNG is lossless.
        View screen = mActivity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/screen.png");
    }

    /**
     * Reads one app per line, skipping blank lines and lines starting with '#'. Fields are
     * label|package|versionCode|versionName|apk path. An empty versionName becomes null, and the
     * apk path is resolved against the directory holding the file. Each app gets a 48x48 icon in
     * the next colour.
     */
    private void install(Path appsFile) throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Robolectric installs the app itself; the device gives it its default icon.
        shadowOf(application.getPackageManager()).setApplicationIcon(application.getPackageName(), new ColorDrawable(Color.GRAY));
        int app = 0;
        for (String line : Files.readAllLines(appsFile)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The -1 limit keeps trailing empty fields, so a line whose last field is empty still
            // yields five. A shorter line throws ArrayIndexOutOfBoundsException, and a non-numeric
            // versionCode throws NumberFormatException.
            String[] fields = line.split("\\|", -1);
            Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            icon.eraseColor(ICON_COLORS[app++ % ICON_COLORS.length]);
            install(fields[0], fields[1], Integer.parseInt(fields[2]), fields[3].isEmpty() ? null : fields[3],
                    appsFile.toAbsolutePath().getParent().resolve(fields[4]).toString(),
                    new BitmapDrawable(application.getResources(), icon));
        }
    }

    /**
     * Registers a package with Robolectric's package manager; it is static so the tests can reuse
     * it. The label goes into nonLocalizedLabel, so no string resource is needed, and sourceDir is
     * the apk path the app reads. The icon is registered separately, for getApplicationIcon to
     * return.
     */
    static void install(String label, String packageName, int versionCode, String versionName, String sourceDir, Drawable icon) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = sourceDir;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        packageManager.setApplicationIcon(packageName, icon);
    }

    /**
     * Lets the list load and Picasso's icons arrive.
     */
    private void idle() throws InterruptedException {
        // Each of the twenty rounds sleeps 10 ms of real time, giving Picasso's own threads time
        // to decode. It then advances the main looper 100 ms of simulated time to deliver their
        // results and any delayed posts. That comes to about 200 ms of wall time and 2 s of looper
        // time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void printRows() {
        RecyclerView list = mActivity.findViewById(R.id.list);
        // The count comes from the adapter, but only the children currently laid out are printed,
        // so a long list prints fewer rows than its count.
        System.out.println("== list (" + list.getAdapter().getItemCount() + " apps):");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.app_name) + " | " + text(row, R.id.app_version) + " | " + text(row, R.id.package_name));
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks the id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The laid-out row that shows this label, or null.
     */
    static View row(RecyclerView list, String label) {
        // Only laid-out children are searched, so a row scrolled out of view counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.app_name).equals(label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void tap(String label) {
        View row = row(mActivity.findViewById(R.id.list), label);
        if (row == null) {
            System.out.println("no row " + label);
        } else {
            row.performClick();
        }
    }

    private void printOutcome() {
        // getNextStartedActivity removes the oldest recorded start, so each started intent is
        // printed once. It is read as a chooser whose EXTRA_INTENT holds the share intent, so that
        // extra must be present.
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        if (started != null) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = inner.getParcelableExtra(Intent.EXTRA_STREAM);
            System.out.println("started: " + started.getAction() + " title=" + started.getCharSequenceExtra(Intent.EXTRA_TITLE)
                    + " flags=0x" + Integer.toHexString(started.getFlags()));
            System.out.println("  inner: type=" + inner.getType() + " text=" + inner.getStringExtra(Intent.EXTRA_TEXT) + " stream=" + stream);
            if (stream != null) {
                // The copy is looked up in the external cache dir by the stream URI's last path
                // segment, which is where shared apks are written.
                File copy = new File(mActivity.getExternalCacheDir(), stream.getLastPathSegment());
                System.out.println("  copied file: " + copy.getName() + " (" + copy.length() + " bytes)");
            }
        }
        // shownToastCount keeps growing across actions, so comparing it with mToasts prints only
        // the latest toast, and only when a new one appeared.
        if (ShadowToast.shownToastCount() > mToasts) {
            mToasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // After each action, lists the top-level files of both cache dirs with their sizes, which
        // shows the copies made and the sweeps done.
        for (File dir : new File[] {mActivity.getExternalCacheDir(), mActivity.getCacheDir()}) {
            StringBuilder files = new StringBuilder();
            for (File file : dir.listFiles()) {
                files.append(' ').append(file.getName()).append(" (").append(file.length()).append(" bytes)");
            }
            System.out.println("cache " + dir + ":" + files);
        }
    }
}
