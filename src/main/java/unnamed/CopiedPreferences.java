/*
 * Preferences map filled at construction with another map's entries; get looks keys up in this
 * map.
 */
package unnamed;

public final class CopiedPreferences extends PreferencesMap {
  public CopiedPreferences(PreferencesMap preferences) {
    // Throws NullPointerException early for a null argument.
    preferences.getClass();
    this.map.putAll(preferences.map);
  }

  @Override
  public final Object get(PreferencesKey key) {
    return this.map.get(key);
  }

  public CopiedPreferences(int i) {
    this(EmptyPreferencesMap.INSTANCE);
  }
}
