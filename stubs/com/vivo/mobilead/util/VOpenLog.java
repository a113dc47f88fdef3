// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.util;

public class VOpenLog {
    private static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        // Only stores the flag; unlike the SDK, nothing here logs.
        enableLog = enable;
    }
}
