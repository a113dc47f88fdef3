// Stand-in for the vivo account SDK, which no registry serves.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    private static String appId;
    private static boolean debug;

    public static void initSdk(Context context, String appId, boolean debug) {
        // Only stores the values; the SDK's initSdk sets up its services.
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.debug = debug;
    }
}
