package com.zalbevio.componets.logging;

public final class R
{
}
