/*
 * Stand-in for android.net.sip.SipManager, which SDK 35 no longer has. SIP calls are a device's service: this
 * host's stand-in places an audio call to the peer's SIP address and connects it (there is no network audio
 * here), telling the call's listener on the main thread; an address that is not a SIP one fails the call.
 */
package android.net.sip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.regex.Pattern;

public class SipManager {
    /** A SIP address: sip:user@host. */
    private static final Pattern ADDRESS = Pattern.compile("sip:[^@\\s]+@[^@\\s]+");

    private SipManager() {
    }

    /** The manager of this host's SIP stand-in. */
    public static SipManager newInstance(Context context) {
        return new SipManager();
    }

    public static boolean isVoipSupported(Context context) {
        return true;
    }

    public static boolean isApiSupported(Context context) {
        return true;
    }

    /** Calls [peerProfileUri] from [localProfileUri]; [listener] hears the call connect, or fail for an address that isn't SIP. */
    public SipAudioCall makeAudioCall(String localProfileUri, String peerProfileUri, SipAudioCall.Listener listener, int timeout) {
        SipAudioCall call = new SipAudioCall(listener);
        boolean reachable = ADDRESS.matcher(localProfileUri).matches() && ADDRESS.matcher(peerProfileUri).matches();
        new Handler(Looper.getMainLooper()).post(() -> call.connect(reachable, peerProfileUri));
        return call;
    }
}
