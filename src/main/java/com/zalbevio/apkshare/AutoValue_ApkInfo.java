/*
 * Concrete ApkInfo with value semantics. The Builder collects fields, and build() checks that the
 * required ones are set before calling the private constructor, which again rejects null
 * packageName, appName and apkPath. equals and hashCode use all five fields, with versionName as
 * the only one allowed to be null. toBuilder() seeds a new Builder from an existing instance.
 */
package com.zalbevio.apkshare;

import android.support.annotation.Nullable;

final class AutoValue_ApkInfo extends ApkInfo {

    private final String packageName;
    private final int versionCode;
    @Nullable
    private final String versionName;
    private final String appName;
    private final String apkPath;

    private AutoValue_ApkInfo(
            String packageName,
            int versionCode,
            @Nullable String versionName,
            String appName,
            String apkPath) {
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        if (appName == null) {
            throw new NullPointerException("Null appName");
        }
        this.appName = appName;
        if (apkPath == null) {
            throw new NullPointerException("Null apkPath");
        }
        this.apkPath = apkPath;
    }

    @Override
    public String packageName() {
        return packageName;
    }

    @Override
    public int versionCode() {
        return versionCode;
    }

    @Nullable
    @Override
    public String versionName() {
        return versionName;
    }

    @Override
    public String appName() {
        return appName;
    }

    @Override
    public String apkPath() {
        return apkPath;
    }

    @Override
    public String toString() {
        return "ApkInfo{"
                + "packageName=" + packageName + ", "
                + "versionCode=" + versionCode + ", "
                + "versionName=" + versionName + ", "
                + "appName=" + appName + ", "
                + "apkPath=" + apkPath
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through the ApkInfo accessors, so any ApkInfo with the same five
        // values compares equal, not just this class.
        if (o instanceof ApkInfo) {
            ApkInfo that = (ApkInfo) o;
            return (this.packageName.equals(that.packageName()))
                    && (this.versionCode == that.versionCode())
                    && ((this.versionName == null) ? (that.versionName() == null) : this.versionName.equals(that.versionName()))
                    && (this.appName.equals(that.appName()))
                    && (this.apkPath.equals(that.apkPath()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them: multiply by 1000003, then XOR in
        // the next field. With h = 1, the first step gives 1000003 before packageName's hash is
        // XORed in. Int overflow simply wraps, and equal instances always get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.packageName.hashCode();
        h *= 1000003;
        // The version code is XORed in as its own int value, and a null versionName below counts
        // as 0.
        h ^= this.versionCode;
        h *= 1000003;
        h ^= (versionName == null) ? 0 : this.versionName.hashCode();
        h *= 1000003;
        h ^= this.appName.hashCode();
        h *= 1000003;
        h ^= this.apkPath.hashCode();
        return h;
    }

    @Override
    public ApkInfo.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends ApkInfo.Builder {
        private String packageName;
        /**
         * Boxed so that null means versionCode was never set; a primitive int would default to 0,
         * and build() could not tell that apart from a real 0.
         */
        private Integer versionCode;
        private String versionName;
        private String appName;
        private String apkPath;
        Builder() {
        }
        /**
         * Copies all five values, so calling build() straight away gives an instance equal to
         * source.
         */
        Builder(ApkInfo source) {
            this.packageName = source.packageName();
            this.versionCode = source.versionCode();
            this.versionName = source.versionName();
            this.appName = source.appName();
            this.apkPath = source.apkPath();
        }
        /**
         * The setters only store the value and return this for chaining; a null is accepted here
         * and caught later by build().
         */
        @Override
        public ApkInfo.Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
        @Override
        public ApkInfo.Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }
        @Override
        public ApkInfo.Builder versionName(@Nullable String versionName) {
            this.versionName = versionName;
            return this;
        }
        @Override
        public ApkInfo.Builder appName(String appName) {
            this.appName = appName;
            return this;
        }
        @Override
        public ApkInfo.Builder apkPath(String apkPath) {
            this.apkPath = apkPath;
            return this;
        }
        @Override
        public ApkInfo build() {
            // Collects the name of every unset required property, each with a leading space, so
            // one exception lists them all. For example, with only packageName set, the message
            // reads "Missing required properties: versionCode appName apkPath". versionName is
            // optional and is not checked.
            String missing = "";
            if (this.packageName == null) {
                missing += " packageName";
            }
            if (this.versionCode == null) {
                missing += " versionCode";
            }
            if (this.appName == null) {
                missing += " appName";
            }
            if (this.apkPath == null) {
                missing += " apkPath";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // versionCode is unboxed here; the null check above keeps this from throwing.
            return new AutoValue_ApkInfo(
                    this.packageName,
                    this.versionCode,
                    this.versionName,
                    this.appName,
                    this.apkPath);
        }
    }

}
