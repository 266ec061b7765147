/*
 * Mutable holder that pairs a list of items with a label string.
 */
package unnamed;

import java.util.ArrayList;

public final class PayloadHolder {

    public final ArrayList items = new ArrayList();
    public String label;

}
