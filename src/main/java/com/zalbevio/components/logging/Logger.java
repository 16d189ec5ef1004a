/*
 * Fluent logging contract: every method returns a Logger so calls can be chained, and levels are
 * integers, which the implementations here take from android.util.Log. Each level name comes in
 * three forms: a plain message, a Throwable with an optional message, and a format string with
 * arguments.
 */
package com.zalbevio.components.logging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Logger
{
    @NonNull Logger setDebugTag(@NonNull String tag);

    /**
     * Lets callers skip building costly messages for a level that would be dropped.
     */
    boolean isLoggable(int level);

    @NonNull Logger log(int level, @NonNull String message);
    @NonNull Logger log(int level, @NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger log(int level, @NonNull String message, Object... formatArgs);

    /**
     * DEBUG offers the same three forms as d; in LoggerAbstract it simply calls d.
     */
    @NonNull Logger DEBUG(@NonNull String message);
    @NonNull Logger DEBUG(@NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger DEBUG(@NonNull String message, Object... formatArgs);

    @NonNull Logger v(@NonNull String message);
    @NonNull Logger v(@NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger v(@NonNull String message, Object... formatArgs);

    @NonNull Logger d(@NonNull String message);
    @NonNull Logger d(@NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger d(@NonNull String message, Object... formatArgs);

    @NonNull Logger i(@NonNull String message);
    @NonNull Logger i(@NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger i(@NonNull String message, Object... formatArgs);

    @NonNull Logger w(@NonNull String message);
    @NonNull Logger w(@NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger w(@NonNull String message, Object... formatArgs);

    @NonNull Logger e(@NonNull String message);
    @NonNull Logger e(@NonNull Throwable throwable, @Nullable String message);
    @NonNull Logger e(@NonNull String message, Object... formatArgs);
}
