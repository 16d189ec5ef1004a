// Stand-in for the Crashlytics kit, which no registry here serves. It brings a CrashlyticsCore,
// and its static calls go to the core that Fabric registered.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private final CrashlyticsCore mCore = new CrashlyticsCore();

    @Override
    protected Kit[] getKits() {
        return new Kit[] {mCore};
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore.getInstance().logException(throwable);
    }

    public static void log(String message) {
        CrashlyticsCore.getInstance().log(message);
    }
}
