// Stand-in for the Answers kit, which no registry here serves: each event is written to logcat
// under the tag "Answers".
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.i("Answers", event.toString());
    }
}
