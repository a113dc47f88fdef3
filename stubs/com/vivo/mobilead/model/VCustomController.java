// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();

    boolean isCanUseLocation();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    VLocation getLocation();

    String getImei();
}
