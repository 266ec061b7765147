package unnamed;

import com.google.android.gms.internal.ads.zzat;

/**
 * Reader for one elementary stream; seek resets state so parsing restarts on new data.
 */
public interface ElementaryStreamReader {

  /**
   * Consumes stream data.
   *
   * @throws zzat If the data could not be decoded.
   */
  void consume(int flags, ParsableBuffer data) throws zzat;

  void createTracks(TrackDescriptor descriptor, ExtractorOutput output, TrackIdGenerator idGenerator);

  /**
   * Resets the internal state after a seek.
   */
  void seek();
}
