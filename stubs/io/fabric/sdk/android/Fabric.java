// Stand-in for Fabric, which no registry here serves: with() registers the kits it is given, and
// the kits they bring, so that each kit's getInstance() finds the registered one.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Fabric {
    private static final Map<Class<?>, Kit> sKits = new HashMap<>();

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            sKits.put(kit.getClass(), kit);
            with(context, kit.getKits());
        }
    }

    /**
     * Null until a kit of that class is registered.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        return type.cast(sKits.get(type));
    }
}
