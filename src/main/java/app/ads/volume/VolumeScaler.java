package app.ads.volume;

/**
 * Turns a stream volume into a share of its maximum.
 */
public class VolumeScaler {
    /** For example 7 of 15 gives 0.47 */
    public float scale(int volume, int maxVolume) {
        return (float) volume / maxVolume;
    }
}
