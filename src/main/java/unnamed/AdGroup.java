/*
 * Immutable record of an ad group: a count plus per-ad parallel arrays of states, sources,
 * durations, MIME types and extras, with URIs taken from the sources at construction. Equality and
 * hashing cover the count and the five supplied arrays by content.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
  public final int count;
  public final Uri[] uris;
  public final int[] states;
  public final String[] mimeTypes;
  public final com.google.android.gms.internal.ads.o[] sources;
  public final long[] durationsUs;
  public final MediaExtra[] extras;

  public AdGroup(
      int count, int[] states, com.google.android.gms.internal.ads.o[] sources, long[] durationsUs, String[] mimeTypes, MediaExtra[] extras) {
    // Only the states, sources and extras lengths are checked to match here; uris is sized from
    // sources.
    Assertions.checkArgument(states.length == sources.length);
    Assertions.checkArgument(states.length == extras.length);
    this.count = count;
    this.states = states;
    this.sources = sources;
    this.durationsUs = durationsUs;
    this.uris = new Uri[sources.length];
    for (int i = 0; i < uris.length; i++) {
      // A null source gives a null URI at the same index.
      uris[i] = sources[i] == null ? null : sources[i].b.uri;
    }
    this.mimeTypes = mimeTypes;
    this.extras = extras;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdGroup adGroup = (AdGroup) o;
    // uris is left out because it is derived from sources; each array is compared element by
    // element.
    return count == adGroup.count
        && Arrays.equals(sources, adGroup.sources)
        && Arrays.equals(states, adGroup.states)
        && Arrays.equals(durationsUs, adGroup.durationsUs)
        && Arrays.equals(mimeTypes, adGroup.mimeTypes)
        && Arrays.equals(extras, adGroup.extras);
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals, so equal groups hash equally; for count 1 the first two
    // steps give 30, then 930.
    int result = count;
    result = 31 * result - 1;
    result = 31 * result;
    result = 31 * result + Arrays.hashCode(sources);
    result = 31 * result + Arrays.hashCode(states);
    result = 31 * result + Arrays.hashCode(durationsUs);
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + Arrays.hashCode(mimeTypes);
    result = 31 * result + Arrays.hashCode(extras);
    result = 31 * result;
    return result;
  }
}
