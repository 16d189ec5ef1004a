/*
 * Lists the user's installed non-system apps and shares the APK of the one tapped. onCreate starts
 * LoadPackagesTask, which reads installed packages off the main thread, builds an ApkInfo list
 * sorted by label, and then hands it to a PackageListAdapter that reports taps to onItemClick.
 * onItemClick copies the APK into a cache dir, exposes it through a FileProvider URI and opens a
 * share chooser. onResume sweeps old copies out of both cache dirs, and onDestroy shuts the
 * adapter down.
 */
package com.zalbevio.apkshare;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.zalbevio.components.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements PackageListAdapter.OnItemClickListener {
    private static final String TAG = "MainActivity";
    // The app a copy was shared with may still be reading it for a while, so the sweep keeps
    // copies younger than this.
    private static final long COPY_KEEP_MILLIS = DateUtils.HOUR_IN_MILLIS;

    /**
     * Set in onCreate before the task starts; LoadPackagesTask also logs through it from its
     * background thread.
     */
    private Logger mLogger;

    private View mLoadingView;
    private RecyclerView mList;
    private PackageListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLogger = ((Application) getApplication()).getLogger(TAG);

        setContentView(R.layout.activity_main);
        mLoadingView = findViewById(R.id.loading_container);
        mList = findViewById(R.id.list);

        mLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(mLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider));

        // The list and adapter only appear when the task's onPostExecute runs; until then mAdapter
        // stays null.
        new LoadPackagesTask(this, getPackageManager()).execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((Application) getApplication()).getAnalytics().trackActivityStart(this);
    }

    @Override
    protected void onStop() {
        ((Application) getApplication()).getAnalytics().trackActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // mAdapter is still null if the task never finished, so there is no adapter to shut down.
        if (mAdapter != null) {
            mAdapter.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each share leaves a copied APK in one of the two cache dirs, since copyFile may use
        // either one. Both are swept whenever the screen resumes. Only top-level files ending in
        // ".apk" and older than COPY_KEEP_MILLIS are removed.
        cleanUpDirectory(getExternalCacheDir());
        cleanUpDirectory(getCacheDir());
    }

    private void cleanUpDirectory(@Nullable File root) {
        if (root != null && root.exists()) {
            mLogger.i("Starting cleaning %s", root.getAbsolutePath());
            // Only direct children are checked; the sweep does not walk into subdirectories.
            for (String name : root.list()) {
                File f = new File(root, name);
                mLogger.i("Seeing if we should clean %s", f.getAbsolutePath());
                // For example, a copy last written 59 minutes ago is kept, and one written 61
                // minutes ago is deleted.
                if (f.getName().endsWith(".apk")
                        && f.lastModified() < System.currentTimeMillis() - COPY_KEEP_MILLIS) {
                    mLogger.i("Deleting %s", f.getName());
                    // A failed delete is only logged; the loop goes on to the next file, and the
                    // file is tried again on the next resume.
                    if (!f.delete()) {
                        mLogger.e("Failed to delete %s", f.getName());
                    }
                }
            }
            mLogger.i("Finished cleaning %s", root.getAbsolutePath());
        } else if (root == null) {
            mLogger.i("Asked to clean null directory");
        } else {
            mLogger.i("%s does not exist", root.getAbsolutePath());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the share item is handled here; any other item's result comes from the superclass.
        boolean result = true;

        if (id == R.id.share_app) {
            ((Application) getApplication()).getAnalytics().trackShare("selflink", null, "self", null);
            // Shares a text link to the store listing, not a file.
            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle(R.string.menu_share_app)
                    .setText("https://play.google.com/store/apps/details?id=com.zalbevio.apkshare")
                    .startChooser();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onItemClick(ApkInfo item) {
        try {
            // The copy is named from package and version, e.g. com.example.app with version 12
            // becomes com.example.app-12.apk. Sharing the same version again overwrites that copy.
            // The .apk suffix is what lets the onResume sweep find it.
            File result = copyFile(item.apkPath(), item.packageName() + "-" + item.versionCode() + ".apk");
            // The authority is this app's package name plus ".provider". getUriForFile only works
            // if a FileProvider is declared under that authority with paths covering the cache dir
            // that holds the copy.
            Uri apkURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", result);

            ((Application) getApplication()).getAnalytics().trackShare(item.packageName(), item.appName(), "apk", null);

            Intent intent = ShareCompat.IntentBuilder.from(this)
                    .setType("application/octet-stream")
                    .setChooserTitle(getString(R.string.share_dialog_title, item.appName()))
                    .addStream(apkURI)
                    .createChooserIntent();

            // Lets the app chosen in the chooser read the content URI; without this grant it could
            // not open the shared stream.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);

        } catch (IOException e) {
            ((Application) getApplication()).getErrorReporter().sendSilentReport(e);
            e.printStackTrace();
            Toast.makeText(this,
                    getString(R.string.share_copy_failed, item.appName(), e.getMessage()),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    private File copyFile(String src, String dstBasename) throws IOException {
        File originalFile = new File(src);
        // getExternalCacheDir() returns null when external storage is unavailable, so the copy
        // falls back to internal cache. That is why onResume sweeps both dirs.
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }

        if (!cacheDir.exists()) {
            // The result of mkdirs is ignored; if the dir still cannot be written, the
            // FileOutputStream below throws IOException to onItemClick.
            cacheDir.mkdirs();
        }

        File tmpFile = new File(cacheDir, dstBasename);

        mLogger.i("Copying %s to %s", originalFile.getAbsolutePath(), tmpFile.getAbsolutePath());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(originalFile).getChannel();
            outputChannel = new FileOutputStream(tmpFile).getChannel();
            // FileOutputStream truncates any earlier copy with the same name, and the transfer
            // writes the source's bytes from position 0 of the new file.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } finally {
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return tmpFile;
    }

    /**
     * Static, so it holds the activity only through the explicit field and reaches its views and
     * logger through it.
     */
    private static class LoadPackagesTask extends AsyncTask<Void, Void, List<ApkInfo>> {
        private static final String TAG = "LoadPackagesTask";

        private final MainActivity mActivity;
        private final PackageManager mPackageManager;

        LoadPackagesTask(MainActivity activity, PackageManager packageManager) {
            mActivity = activity;
            mPackageManager = packageManager;
        }

        @Override
        protected List<ApkInfo> doInBackground(Void... voids) {
            List<PackageInfo> packages = mPackageManager.getInstalledPackages(0);

            mActivity.mLogger.i("doInBackground: Got %d packages from manager", packages.size());

            List<ApkInfo> apkInfoList = new LinkedList<>();

            for (PackageInfo packageInfo : packages) {
                // Skip apps without a source directory or installed under /system.
                if (packageInfo.applicationInfo.sourceDir != null
                        && !packageInfo.applicationInfo.sourceDir.contains("/system/")) {
                    // The label comes from loadLabel(...).toString(), so appName is set for every
                    // kept package. versionName may be null, which ApkInfo allows.
                    ApkInfo apkInfo = ApkInfo.builder()
                            .packageName(packageInfo.packageName)
                            .versionCode(packageInfo.versionCode)
                            .appName(packageInfo.applicationInfo.loadLabel(mPackageManager).toString())
                            .versionName(packageInfo.versionName)
                            .apkPath(packageInfo.applicationInfo.sourceDir)
                            .build();

                    apkInfoList.add(apkInfo);
                }
            }

            // Case-insensitive order by label; Collections.sort is stable, so apps with equal
            // labels keep the order the package manager gave.
            Collections.sort(apkInfoList, new Comparator<ApkInfo>() {
                @Override
                public int compare(ApkInfo t1, ApkInfo t2) {
                    return t1.appName().compareToIgnoreCase(t2.appName());
                }
            });

            mActivity.mLogger.i("doInBackground: Returning %d packages", apkInfoList.size());

            return apkInfoList;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, showing the loading view in place of
            // the list.
            mActivity.mLoadingView.setVisibility(View.VISIBLE);
            mActivity.mList.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(List<ApkInfo> apkInfos) {
            // Runs on the main thread with the sorted list. The activity serves as both context
            // and click listener, and mAdapter is set here so onDestroy can shut it down.
            mActivity.mAdapter = new PackageListAdapter(mActivity, apkInfos, mActivity);
            mActivity.mList.setAdapter(mActivity.mAdapter);
            mActivity.mLoadingView.setVisibility(View.GONE);
            mActivity.mList.setVisibility(View.VISIBLE);
        }
    }
}
