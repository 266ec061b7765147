package unnamed;

/**
 * Base class for the parameters of AEAD keys.
 */
public abstract class AeadParameters extends KeyParameters {}
