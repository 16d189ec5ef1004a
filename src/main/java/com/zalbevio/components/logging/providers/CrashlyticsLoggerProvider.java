package com.zalbevio.components.logging.providers;

import android.support.annotation.NonNull;

import com.crashlytics.android.core.CrashlyticsCore;
import com.zalbevio.components.logging.Logger;
import com.zalbevio.components.logging.loggers.CrashlyticsLogger;

/**
 * Provides {@linkplain CrashlyticsLogger} logger.
 */
public class CrashlyticsLoggerProvider extends LoggerProviderAbstract
{
	/**
	 * {@link CrashlyticsCore} instance.
	 */
	@NonNull
	private final CrashlyticsCore mCrashlytics;

	/**
	 * Constructor
	 * @param crashlytics {@link CrashlyticsCore} instance.
	 */
	public CrashlyticsLoggerProvider(@NonNull CrashlyticsCore crashlytics)
	{
		// Every logger this provider creates shares this one CrashlyticsCore instance.
		this.mCrashlytics = crashlytics;
	}

	/**
	 * {@inheritDoc}
	 * Creates {@linkplain CrashlyticsLogger}.
	 */
	@NonNull
	@Override
	public Logger from(@NonNull String tag)
	{
		// A new logger is made per call, and all of them write through the shared instance.
		return new CrashlyticsLogger(mCrashlytics, tag);
	}
}
