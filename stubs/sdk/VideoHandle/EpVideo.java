/* Stand-in for EpMedia's EpVideo (see EpEditor.java): a source file with an optional cut and rotation. */
package VideoHandle;

public class EpVideo {
    final String path;
    float clipStart;
    float clipDuration;
    boolean clip;
    int rotation;
    boolean mirror;

    public EpVideo(String path) {
        this.path = path;
    }

    public String getVideoPath() { return path; }

    /** Keeps only [start, start + duration], both in seconds. */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        clip = true;
        return this;
    }

    public float getClipStart() { return clipStart; }

    public float getClipDuration() { return clipDuration; }

    /** Turns the picture clockwise by the given degrees, mirrored left to right when mirror is set. */
    public EpVideo rotation(int degrees, boolean mirror) {
        rotation = degrees;
        this.mirror = mirror;
        return this;
    }
}
