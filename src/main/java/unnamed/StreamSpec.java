/*
 * Abstract ParametersBase subtype that declares no members of its own.
 */
package unnamed;

public abstract class StreamSpec extends ParametersBase {}
