/*
 * Interface for any object that can hand back an arguments Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getArguments();
}
