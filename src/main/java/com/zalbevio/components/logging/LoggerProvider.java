/*
 * Factory for Logger instances, named from a default tag alone or combined with a suffix, class or
 * object, or from a caller's class or object.
 */
package com.zalbevio.components.logging;

import android.support.annotation.NonNull;

public interface LoggerProvider
{
    @NonNull Logger from(@NonNull String defaultTag);
    @NonNull Logger from(@NonNull String defaultTag, @NonNull String suffix);
    @NonNull Logger from(@NonNull String defaultTag, @NonNull Class<?> baseClass);
    @NonNull Logger from(@NonNull String defaultTag, @NonNull Object forObject);

    @NonNull Logger from(@NonNull Class<?> caller);
    @NonNull Logger from(@NonNull Object caller);
}
