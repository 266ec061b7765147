/*
 * Holds a new session's identity: a random UUID string turned into a ByteString id, starting in
 * the INITIAL state with an empty, mutable list of entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

import okio.ByteString;

public final class SessionIdentity {
  public final ByteString sessionId;
  public SessionState pendingState;
  public final ArrayList entries;

  public SessionIdentity() {
    String uuid = UUID.randomUUID().toString();
    uuid.getClass();

    ByteString byteString = ByteString.d;
    this.sessionId = CoroutineExceptionHandlerKey.toByteString(uuid);

    this.pendingState = SessionStates.INITIAL;
    this.entries = new ArrayList();
  }
}
