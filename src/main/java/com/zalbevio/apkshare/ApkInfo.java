/*
 * Immutable description of one installed app: package name, version code, optional version name,
 * display label and the path of its installed APK. Instances are made only through the Builder
 * that builder() returns, and toBuilder() copies an existing instance into a new Builder so it can
 * be changed and rebuilt.
 */
package com.zalbevio.apkshare;

import android.support.annotation.Nullable;

public abstract class ApkInfo {

    public static Builder builder() {
        return new AutoValue_ApkInfo.Builder();
    }

    public abstract String packageName();

    public abstract int versionCode();

    @Nullable
    public abstract String versionName();

    public abstract String appName();

    public abstract String apkPath();

    public abstract Builder toBuilder();

    public static abstract class Builder {

        public abstract Builder packageName(String packageName);

        public abstract Builder versionCode(int versionCode);

        public abstract Builder versionName(@Nullable String versionName);

        public abstract Builder appName(String appName);

        public abstract Builder apkPath(String apkPath);

        public abstract ApkInfo build();
    }
}
