/*
 * ChaCha20Poly1305 parameters hold only a variant, and that variant alone decides the ID
 * requirement, equality, the hash and the text form.
 */
package unnamed;

import java.util.Objects;

/**
 * Parameters for ChaCha20Poly1305.
 */
public final class ChaCha20Poly1305Parameters extends AeadParameters {

  public final ChaCha20Poly1305Variant variant;

  public ChaCha20Poly1305Parameters(ChaCha20Poly1305Variant variant) {
    this.variant = variant;
  }

  @Override
  public boolean hasIdRequirement() {
    // Only NO_PREFIX needs no key ID; every other variant does.
    return this.variant != ChaCha20Poly1305Variant.NO_PREFIX;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ChaCha20Poly1305Parameters)) {
      return false;
    }
    ChaCha20Poly1305Parameters chaCha20Poly1305Parameters = (ChaCha20Poly1305Parameters) other;
    if (chaCha20Poly1305Parameters.variant == this.variant) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixing in the class keeps this hash apart from other types that hash the same variant.
    return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
  }

  @Override
  public String toString() {
    String name = this.variant.name;
    int length = name.length();
    // 39 is the length of the fixed text: 38 for the prefix plus 1 for the closing parenthesis.
    return StringConcat.concat(new StringBuilder(length + 39), "ChaCha20Poly1305 Parameters (variant: ", name, ")");
  }
}
