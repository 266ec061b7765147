/*
 * Abstract base for messages that write themselves to an output and report their encoded size,
 * with a size field for subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableMessage {

    public abstract void writeTo(com.google.android.gms.internal.consent_sdk.b output) throws IOException;

    public abstract int computeSize(SizeComputer sizeComputer);

    public abstract int getSerializedSize();

    protected int size;

}
