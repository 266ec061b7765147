/*
 * Declares a flow type that can produce a new flow fused with a given context, buffer capacity and
 * overflow policy.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelBufferFactory extends ControllerState2 {
   ControllerState2 fuse(CoroutineScopeContext context, int capacity, BufferOverflow onBufferOverflow);
}
