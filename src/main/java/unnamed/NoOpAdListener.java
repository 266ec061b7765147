/*
 * All six AdListener2 callbacks have empty bodies and ignore their arguments, so every event is
 * dropped.
 */
package unnamed;

/**
 * Empty implementation of AdListener2.
 */
public final class NoOpAdListener implements AdListener2 {

  @Override
  public void onEvent(AdRequest adRequest, String url, String value) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onDestroy() {
  }
}
