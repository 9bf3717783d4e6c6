/*
 * Callback that runs the mixer's loop on the ThreadPoster passed in.
 */
package app.transport;

public class MixerLoopAction implements ActionCallback {
    public final AudioMixer mixer;

    public MixerLoopAction(AudioMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public void invoke(Object obj) {
        ThreadPoster thread = (ThreadPoster) obj;

        AudioMixer.runLoop(this.mixer, thread);
    }

    @Override
    public String getId() {
        // A fixed ID, so all instances share one ID.
        return "fm.lanvozo.AudioMixer.loop";
    }
}
