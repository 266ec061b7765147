/*
 * Holds one shared DefaultHelper and one shared AlternateHelper, created when the interface is
 * initialized.
 */
package unnamed;

public interface SharedHelpers {
  DefaultHelper defaultHelper = new DefaultHelper();

  AlternateHelper alternateHelper = new AlternateHelper();
}
