package app.ads.volume;

/**
 * Receives the volume a VolumeObserver pushes; VolumeObserver expects a SessionManager.
 */
public interface VolumeListener {
}
