/*
 * Receives changes of a boolean flag and of an integer index.
 */
package unnamed;

public interface ChangeListener {
  public void onFlagChanged(boolean value);

  public void onIndexChanged(int value);
}
