/*
 * Checks ApkInfo's value behaviour against a filled sample built for each test. It covers the
 * builder's error for missing required properties and the nullable versionName. It also checks
 * that a toBuilder copy gives an equal object, an equal hash code and the expected toString, and
 * that changing any one of the five properties breaks equality.
 */
package com.zalbevio.apkshare;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class ApkInfoTest {
    private final ApkInfo mInfo = ApkInfo.builder()
            .packageName("com.example.notes")
            .versionCode(3)
            .versionName("1.2")
            .appName("Notes")
            .apkPath("/data/app/notes.apk")
            .build();

    @Test
    public void builderNamesEveryMissingPropertyButVersionName() {
        try {
            ApkInfo.builder().appName("Notes").build();
            fail();
        } catch (IllegalStateException e) {
            // The missing names come in declaration order, separated by spaces. appName is set and
            // versionName is optional, so neither appears.
            assertEquals("Missing required properties: packageName versionCode apkPath", e.getMessage());
        }
        assertNull(mInfo.toBuilder().versionName(null).build().versionName());
    }

    @Test
    public void toBuilderCopiesAndEqualityCoversAllFive() {
        ApkInfo copy = mInfo.toBuilder().build();
        assertEquals(mInfo, copy);
        assertEquals(mInfo.hashCode(), copy.hashCode());
        assertEquals("ApkInfo{packageName=com.example.notes, versionCode=3, versionName=1.2, appName=Notes, "
                + "apkPath=/data/app/notes.apk}", copy.toString());

        assertNotEquals(mInfo, mInfo.toBuilder().packageName("other").build());
        assertNotEquals(mInfo, mInfo.toBuilder().versionCode(4).build());
        // Turning "1.2" into null counts as a difference, so equality also compares the nullable
        // field.
        assertNotEquals(mInfo, mInfo.toBuilder().versionName(null).build());
        assertNotEquals(mInfo, mInfo.toBuilder().appName("other").build());
        assertNotEquals(mInfo, mInfo.toBuilder().apkPath("other").build());
    }
}
