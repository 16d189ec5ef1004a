/*
 * Contract for reporting problems without crashing: set user identity, attach typed key-value
 * extras, send a report built from a message or a Throwable, and log lines; isEnabled tells a real
 * reporter from a no-op.
 */
package com.zalbevio.components.errorreporting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ErrorReporter
{
    void setUserName(@Nullable String name);

    void setUserIdentifier(@Nullable String identifier);

    void setUserEmail(@Nullable String email);

    void putExtra(@NonNull String key, boolean value);
    void putExtra(@NonNull String key, double value);
    void putExtra(@NonNull String key, float value);
    void putExtra(@NonNull String key, int value);
    void putExtra(@NonNull String key, long value);
    void putExtra(@NonNull String key, String value);

    void sendSilentReport(@NonNull String reason);
    void sendSilentReport(@NonNull Throwable t);

    void log(@NonNull String message);

    boolean isEnabled();
}
