/*
 * Stand-in for android.net.sip.SipManager, which SDK 35 no longer has. SIP calls are a device's
 * service; this host has none, so it supports neither VoIP nor the SIP API.
 */
package android.net.sip;

import android.content.Context;

public class SipManager {
    private SipManager() {
    }

    /** A manager for this host; with no SIP stack here, it places no calls. */
    public static SipManager newInstance(Context context) {
        return new SipManager();
    }

    public static boolean isVoipSupported(Context context) {
        return false;
    }

    public static boolean isApiSupported(Context context) {
        return false;
    }
}
