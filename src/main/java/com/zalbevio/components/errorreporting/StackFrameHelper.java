/*
 * Reads the call stack by creating a RuntimeException and slicing its trace. Every method funnels
 * into getTrace with a trim count that covers its own frames, so index 0 is the frame the caller
 * asked about.
 */
package com.zalbevio.components.errorreporting;

import java.util.Arrays;

public final class StackFrameHelper
{
    private StackFrameHelper()
    {
    }

    /**
     * Skips trimStackEntries + 1 frames, the extra one being getTrace itself. getCallerTrace
     * passes 2, dropping getTrace, getCallerTrace and the method that called it, so the result
     * starts at that method's caller.
     */
    public static StackTraceElement[] getTrace(int trimStackEntries)
    {
        final Exception exception = new RuntimeException();
        final StackTraceElement[] originalStackTrace = exception.getStackTrace();
        return Arrays.copyOfRange(originalStackTrace, trimStackEntries + 1, originalStackTrace.length);
    }

    public static StackTraceElement[] getCurrentTrace() {
        return getTrace(1);
    }

    public static StackTraceElement[] getCallerTrace() {
        return getTrace(2);
    }

    public static String getClassName(int trimStackEntries)
    {
        // Adds 1 to skip this method's frame too, so the 1 passed by getCurrentClassName lands on
        // the method that called it.
        final StackTraceElement current = getTrace(trimStackEntries + 1)[0];
        return current.getClassName();
    }

    public static String getCurrentClassName()
    {
        return getClassName(1);
    }

    public static String getSimpleClassName(int trimStackEntries)
    {
        final StackTraceElement current = getTrace(trimStackEntries + 1)[0];
        // Keeps the text after the last dot: "a.b.Outer$Inner" gives "Outer$Inner", and a name
        // with no dot is kept whole because lastIndexOf returns -1.
        return current.getClassName().substring(current.getClassName().lastIndexOf(".") + 1);
    }

    public static String getCurrentSimpleClassName()
    {
        return getSimpleClassName(1);
    }

    public static String getMethodName(int trimStackEntries)
    {
        final StackTraceElement current = getTrace(trimStackEntries + 1)[0];
        return current.getMethodName();
    }

    public static String getCurrentMethodName()
    {
        return getMethodName(1);
    }

    public static String getFileName(int trimStackEntries)
    {
        final StackTraceElement current = getTrace(trimStackEntries + 1)[0];
        return current.getFileName();
    }

    public static String getCurrentFileName()
    {
        return getFileName(1);
    }

    public static int getLineNumber(int trimStackEntries)
    {
        final StackTraceElement current = getTrace(trimStackEntries + 1)[0];
        return current.getLineNumber();
    }

    public static int getCurrentLineNumber()
    {
        return getLineNumber(1);
    }
}
