/*
 * Drives MainActivity under Robolectric against five fake installed packages. setUp queues
 * AsyncTask work in mBackground and installs the apps, and start builds and resumes the activity.
 * load runs the queued work and advances the main looper, so the list is filled and laid out. The
 * tests check the switch from loading view to list, sorting and filtering, icons and dividers, and
 * the share chooser for a copied apk. They also check failure reporting for a missing apk, the
 * store-link menu share and the cache sweep on resume. Answers and Crashlytics output is read back
 * through ShadowLog.
 */
package com.zalbevio.apkshare;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Holds the apk files, so the sourceDir paths point at readable content; JUnit deletes the
     * folder after each test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * AsyncTask work is captured here instead of running, so each test decides when the app list
     * loads.
     */
    private final List<Runnable> mBackground = new ArrayList<>();
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(mBackground::add);
        // The five apps cover distinct cases: a normal app; a lowercase label without versionName,
        // to test case-insensitive order; an apk path with no file behind it; an app under
        // /system; and an app with no sourceDir.
        DeviceLauncher.install("Zebra", "com.example.zebra", 2, "2.0", apk("zebra.apk", "zebra's apk"), new ColorDrawable(Color.RED));
        DeviceLauncher.install("alpha", "com.example.alpha", 5, null, apk("alpha.apk", "alpha's apk"), new ColorDrawable(Color.BLUE));
        DeviceLauncher.install("Gone", "com.example.gone", 1, "1", mFolder.getRoot() + "/missing.apk", new ColorDrawable(Color.GREEN));
        DeviceLauncher.install("System", "com.android.system", 1, "1", "/system/app/System.apk", new ColorDrawable(Color.CYAN));
        DeviceLauncher.install("NoSource", "com.example.nosource", 1, "1", null, new ColorDrawable(Color.YELLOW));
    }

    private String apk(String name, String content) throws IOException {
        // Writes the content as the whole apk and returns the file's path for use as sourceDir.
        return Files.write(mFolder.newFile(name).toPath(), content.getBytes()).toString();
    }

    private void start() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
    }

    private RecyclerView load() {
        // Runs every queued task on the test thread; until then the list stays empty.
        mBackground.forEach(Runnable::run);
        // One frame runs onPostExecute, the next lays the rows out.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return mActivity.findViewById(R.id.list);
    }

    private View row(String label) {
        // Goes through load, so the list is filled before the row is searched, and fails the test
        // if no laid-out row shows the label.
        View row = DeviceLauncher.row(load(), label);
        assertNotNull(row);
        return row;
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns the newest message for the tag, or null when none was logged, so tests check the
        // most recent tracked event.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static Set<Thread> picassoThreads() {
        // Snapshots every live thread and keeps only those whose names start with "Picasso-".
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeIf(thread -> !thread.getName().startsWith("Picasso-"));
        return threads;
    }

    @Test
    public void browseListsNonSystemAppsSortedIgnoringCase() throws InterruptedException {
        // Threads left over from earlier tests are recorded, so only the ones this activity starts
        // are checked for ending.
        Set<Thread> earlierThreads = picassoThreads();
        start();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.loading_container).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.list).getVisibility());

        RecyclerView list = load();
        assertEquals(View.GONE, mActivity.findViewById(R.id.loading_container).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The system app and the app without a sourceDir are left out; the app lists itself.
        String[][] rows = {
                {"alpha", "", "com.example.alpha"},
                {"APK Share", "", "com.zalbevio.apkshare"},
                {"Gone", "1", "com.example.gone"},
                {"Zebra", "2.0", "com.example.zebra"},
        };
        // Rows are expected in label order ignoring case, so lowercase alpha sorts before APK
        // Share. An app without versionName shows an empty version.
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], DeviceLauncher.text(row, R.id.app_name));
            assertEquals(rows[i][1], DeviceLauncher.text(row, R.id.app_version));
            assertEquals(rows[i][2], DeviceLauncher.text(row, R.id.package_name));
        }

        ImageView icon = list.getChildAt(0).findViewById(R.id.icon);
        // Waits up to 100 rounds, each a 10 ms real sleep plus 100 ms of looper time, for Picasso
        // to decode on its own thread and post the drawable. The loop stops as soon as a drawable
        // arrives.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(icon.getDrawable());

        // The divider takes room below every row but the last.
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        // A decoration height of 1 means the divider drawable is 1 pixel tall, and the last row
        // gets 0 through isLast.
        assertEquals(1, layout.getBottomDecorationHeight(list.getChildAt(0)));
        assertEquals(0, layout.getBottomDecorationHeight(list.getChildAt(rows.length - 1)));

        // Opening the screen is expected to log an Answers contentView event naming the app.
        assertEquals("contentView {contentType=screen, contentId=APK Share}", lastLog("Answers"));

        // The icon loader's threads end with the screen.
        Set<Thread> threads = picassoThreads();
        // Only threads started during this test count, and there must be at least one, so the join
        // check below is not vacuous.
        threads.removeAll(earlierThreads);
        assertFalse(threads.isEmpty());
        // Destroying the activity and idling the looper is expected to shut the loader down; each
        // thread then gets five seconds to end.
        mController.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        for (Thread thread : threads) {
            thread.join(5000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }

    @Test
    public void tapSharesACopyOfTheApk() throws IOException {
        start();
        row("Zebra").performClick();

        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Zebra", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the read-grant flag, so whichever app receives it can open the
        // content URI.
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/octet-stream", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The copy is named package-versionCode.apk, lives in the external cache and is exposed
        // through the app's provider authority under the external_cache path.
        assertEquals("content://com.zalbevio.apkshare.provider/external_cache/com.example.zebra-2.apk", stream.toString());
        File copy = new File(mActivity.getExternalCacheDir(), "com.example.zebra-2.apk");
        assertEquals("zebra's apk", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("share {contentId=com.example.zebra, contentName=Zebra, contentType=apk}", lastLog("Answers"));
    }

    @Test
    public void tapOnAMissingApkReportsAndToasts() {
        start();
        row("Gone").performClick();

        // A missing apk starts nothing. The Crashlytics report carries the FileNotFoundException
        // together with the log line written before copying, and the toast adds the exception's
        // message after the label.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        ShadowLog.LogItem report = ShadowLog.getLogsForTag("Crashlytics").get(0);
        assertTrue(report.throwable instanceof java.io.FileNotFoundException);
        assertTrue(report.msg.contains("i [MainActivity] Copying "));
        assertEquals("Could not copy Gone: " + report.throwable.getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesTheStoreLink() {
        start();
        shadowOf(mActivity).clickMenuItem(R.id.share_app);

        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("Share this app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.zalbevio.apkshare", share.getStringExtra(Intent.EXTRA_TEXT));
        // The self-share is tracked with a fixed contentId and contentType instead of a package
        // name.
        assertEquals("share {contentId=selflink, contentType=self}", lastLog("Answers"));
    }

    @Test
    public void resumeSweepsOldTopLevelApkCopies() throws IOException {
        start();
        List<File> kept = new ArrayList<>();
        List<File> swept = new ArrayList<>();
        // Each cache dir gets one old top-level apk to delete and three files to keep: a non-apk
        // file, an apk in a subfolder, and a fresh top-level apk.
        for (File dir : new File[] {mActivity.getExternalCacheDir(), mActivity.getCacheDir()}) {
            swept.add(new File(dir, "a-1.apk"));
            kept.add(new File(dir, "notes.txt"));
            kept.add(new File(dir, "sub/b-1.apk"));
            // A copy shared just now may still be being read.
            kept.add(new File(dir, "c-1.apk"));
        }
        for (File file : swept) {
            assertTrue(file.createNewFile());
            // Backdated by two hours so that it counts as old; the kept files keep the current
            // time.
            assertTrue(file.setLastModified(System.currentTimeMillis() - 2 * DateUtils.HOUR_IN_MILLIS));
        }
        for (File file : kept) {
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }

        // The sweep runs on resume, so pausing and resuming the started activity is enough to
        // trigger it.
        mController.pause().resume();

        for (File file : swept) {
            assertFalse(file.exists());
        }
        for (File file : kept) {
            assertTrue(file.exists());
        }
    }
}
