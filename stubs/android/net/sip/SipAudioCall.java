/*
 * Stand-in for android.net.sip.SipAudioCall (gone from SDK 35): an audio call that this host's SIP stand-in
 * (SipManager) places. It is in the call from when it connects until it is ended or closed, and tells its
 * listener each step.
 */
package android.net.sip;

public class SipAudioCall {
    /** Hears a call connect, end or fail. */
    public static class Listener {
        public void onCallEstablished(SipAudioCall call) {
        }

        public void onCallEnded(SipAudioCall call) {
        }

        public void onError(SipAudioCall call, int errorCode, String errorMessage) {
        }
    }

    /** The stand-in's error: the peer's address isn't one it can call. */
    private static final int INVALID_REMOTE_URI = -6;

    private final Listener listener;
    private boolean closed;

    SipAudioCall(Listener listener) {
        this.listener = listener;
    }

    void connect(boolean reachable, String peer) {
        if (closed) return;
        if (reachable) listener.onCallEstablished(this);
        else listener.onError(this, INVALID_REMOTE_URI, "Not a SIP address: " + peer);
    }

    /** Hangs up (or stops the call from connecting); the listener hears that it ended. */
    public void endCall() {
        if (closed) return;
        closed = true;
        listener.onCallEnded(this);
    }

    /** Frees the call; it tells nothing more. */
    public void close() {
        closed = true;
    }
}
