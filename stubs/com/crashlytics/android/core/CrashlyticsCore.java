// Stand-in for CrashlyticsCore, which no registry here serves. It keeps the user, the keys and the
// log lines, and sends a report (the throwable with all of those) by writing it to logcat under
// the tag "Crashlytics".
package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Unlike the real kit, which sends non-fatal reports to the Crashlytics service, logException here
 * only writes to logcat, and keys and log lines pile up in memory without any size limit.
 */
public class CrashlyticsCore extends Kit {
    private String mUserName;
    private String mUserIdentifier;
    private String mUserEmail;
    private final Map<String, Object> mKeys = new TreeMap<>();
    private final List<String> mLog = new ArrayList<>();

    public static CrashlyticsCore getInstance() {
        return Fabric.getKit(CrashlyticsCore.class);
    }

    public void setUserName(String name) {
        mUserName = name;
    }

    public void setUserIdentifier(String identifier) {
        mUserIdentifier = identifier;
    }

    public void setUserEmail(String email) {
        mUserEmail = email;
    }

    public void setBool(String key, boolean value) {
        mKeys.put(key, value);
    }

    public void setDouble(String key, double value) {
        mKeys.put(key, value);
    }

    public void setFloat(String key, float value) {
        mKeys.put(key, value);
    }

    public void setInt(String key, int value) {
        mKeys.put(key, value);
    }

    public void setLong(String key, long value) {
        mKeys.put(key, value);
    }

    public void setString(String key, String value) {
        mKeys.put(key, value);
    }

    public void log(String message) {
        mLog.add(message);
    }

    public void logException(Throwable throwable) {
        StringBuilder report = new StringBuilder("Non-fatal report")
                .append("\nuser: ").append(mUserName)
                .append(", id: ").append(mUserIdentifier)
                .append(", e-mail: ").append(mUserEmail)
                .append("\nkeys: ").append(mKeys)
                .append("\nlog:");
        for (String line : mLog) {
            report.append("\n  ").append(line);
        }
        Log.e("Crashlytics", report.toString(), throwable);
    }
}
