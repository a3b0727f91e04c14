// Stand-in for Google WebRTC's EglBase, which no registry serves in this form: the shared rendering
// context that renderers are initialised with. Nothing is drawn, so it holds no GL state.
package org.webrtc;

public class EglBase {
    /** The context that renderers share. */
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
