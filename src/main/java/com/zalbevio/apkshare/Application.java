/*
 * Holds the app-wide logger provider, analytics and error reporter, all built in onCreate once
 * Fabric has been started with the Crashlytics and Answers kits. MainActivity and its loading task
 * get them by casting getApplication() and calling the getters. The getters only return what
 * onCreate stored, so before onCreate they would return null.
 */
package com.zalbevio.apkshare;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zalbevio.components.analytics.Analytics;
import com.zalbevio.components.analytics.AnswersAnalytics;
import com.zalbevio.components.errorreporting.CrashlyticsErrorReporter;
import com.zalbevio.components.errorreporting.ErrorReporter;
import com.zalbevio.components.logging.Logger;
import com.zalbevio.components.logging.LoggerProvider;
import com.zalbevio.components.logging.loggers.AndroidLogger;
import com.zalbevio.components.logging.loggers.CrashlyticsLogger;
import com.zalbevio.components.logging.providers.MultiLoggerProvider;

import io.fabric.sdk.android.Fabric;

public class Application extends android.app.Application {
    private LoggerProvider mLoggerProvider;
    private Analytics mAnalytics;
    private ErrorReporter mErrorReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that the CrashlyticsCore and Answers instances fetched with getInstance()
        // below are the kits registered here.
        Fabric.with(this, new Crashlytics(), new Answers());

        // For every tag asked for, makeLoggers builds an AndroidLogger and a CrashlyticsLogger
        // with that same tag and hands both to the MultiLoggerProvider.
        mLoggerProvider = new MultiLoggerProvider() {
            @NonNull
            @Override
            protected Logger[] makeLoggers(@NonNull String tag) {
                return new Logger[] {
                        new AndroidLogger(tag),
                        new CrashlyticsLogger(CrashlyticsCore.getInstance(), tag),
                };
            }
        };

        mAnalytics = new AnswersAnalytics(Answers.getInstance());
        mErrorReporter = new CrashlyticsErrorReporter(CrashlyticsCore.getInstance());
    }

    @NonNull
    public Logger getLogger(@NonNull String tag) {
        return mLoggerProvider.from(tag);
    }

    @NonNull
    public Analytics getAnalytics() {
        return mAnalytics;
    }

    @NonNull
    public ErrorReporter getErrorReporter() {
        return mErrorReporter;
    }
}
