package app.ads.volume;

/**
 * Creates a new VolumeScaler.
 */
public class VolumeScalerFactory {
    public VolumeScalerFactory() {}

    /**
     * Stateless; every call returns a new VolumeScaler.
     */
    public VolumeScaler createScaler() {
        return new VolumeScaler();
    }
}
