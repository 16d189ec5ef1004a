// Stand-in for Fabric's kit type, which no registry here serves.
package io.fabric.sdk.android;

public abstract class Kit {

    /**
     * The kits that come with this one; Fabric.with registers them beside it.
     */
    protected Kit[] getKits() {
        return new Kit[0];
    }
}
