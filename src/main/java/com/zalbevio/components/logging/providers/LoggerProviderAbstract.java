package com.zalbevio.components.logging.providers;

import android.support.annotation.NonNull;

import com.zalbevio.components.logging.Logger;
import com.zalbevio.components.logging.LoggerProvider;

/**
 * Abstract logger provider.
 * Has default implementation for {@linkplain #from(Class)}, {@linkplain #from(Object)},
 * {@linkplain #from(String, String)}, {@linkplain #from(String, Class)} and
 * {@linkplain #from(String, Object)}. Requires implementation for {@linkplain #from(String)}
 */
public abstract class LoggerProviderAbstract implements LoggerProvider
{
	/**
	 * {@inheritDoc}
	 * Delegates to {@linkplain #from(String)} with class simple name is tag value.
	 */
	@NonNull
	@Override
	public Logger from(@NonNull Class<?> objectClass)
	{
		// The tag is only the simple name, so same-named classes in different packages share a
		// tag. Anonymous classes give an empty tag.
		return from(objectClass.getSimpleName());
	}

	/**
	 * {@inheritDoc}
	 * Delegates to {@linkplain #from(Class)} with <code>instance.getClass()</code>.
	 */
	@NonNull
	@Override
	public Logger from(@NonNull Object instance)
	{
		// This uses the runtime class, so a subclass instance is tagged with the subclass name.
		return from(instance.getClass());
	}

	/**
	 * {@inheritDoc}
	 * Creates full tag name in format <code>prefix.tag</code> and delegates to
	 * {@linkplain #from(String)}
	 */
	@NonNull
	@Override
	public Logger from(@NonNull String prefix, @NonNull String tag)
	{
		// For example, prefix "Net" and tag "Client" give "Net.Client". Neither part is checked
		// for emptiness.
		return from(prefix + "." + tag);
	}

	/**
	 * {@inheritDoc}
	 * Delegates to {@linkplain #from(String, String)} with <code>objectClass.getSimpleName()</code>.
	 */
	@NonNull
	@Override
	public Logger from(@NonNull String prefix, @NonNull Class<?> objectClass)
	{
		return from(prefix, objectClass.getSimpleName());
	}

	/**
	 * {@inheritDoc}
	 * Delegates to {@linkplain #from(String, Class)} with <code>instance.getClass()</code>.
	 */
	@NonNull
	@Override
	public Logger from(@NonNull String prefix, @NonNull Object instance)
	{
		// Every overload ends in from(String), so overriding that one method changes them all.
		return from(prefix, instance.getClass());
	}

}
