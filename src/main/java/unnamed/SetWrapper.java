/*
 * Wraps a Set by passing it to the KoinLogger constructor.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends KoinLogger
{

  public SetWrapper(Set set)
  {
    super(set);
  }
}
