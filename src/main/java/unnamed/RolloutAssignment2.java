/*
 * Value object for a rollout assignment: four strings and a template version, compared, hashed and
 * printed by all five fields.
 */
package unnamed;

public final class RolloutAssignment2 extends RolloutAssignmentBase {
  /**
   * None of the strings may be null, since equals and hashCode call methods on them.
   */
  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment2(
      String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {

    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutAssignmentBase) {
      // The long version is compared with ==, the strings by content.
      RolloutAssignment2 that = (RolloutAssignment2) (RolloutAssignmentBase) o;
      return this.rolloutId.equals(that.rolloutId)
          && this.variantId.equals(that.variantId)
          && this.parameterKey.equals(that.parameterKey)
          && this.parameterValue.equals(that.parameterValue)
          && this.templateVersion == that.templateVersion;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash; the version folds its
    // high half into its low half, so 0x100000002 contributes 3 after the int cast.
    return (int) (((((((1000003 ^ this.rolloutId.hashCode()) * 1000003
                                ^ this.variantId.hashCode())
                            * 1000003
                        ^ this.parameterKey.hashCode())
                    * 1000003
                ^ this.parameterValue.hashCode())
            * 1000003
        ^ ((this.templateVersion >>> 32) ^ this.templateVersion))));
  }

  @Override
  public final String toString() {
    // The version and the closing brace are passed to HashCombiner.appendWithSuffix to finish the
    // text.
    StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
    sb.append(this.rolloutId);
    sb.append(", variantId=");
    sb.append(this.variantId);
    sb.append(", parameterKey=");
    sb.append(this.parameterKey);
    sb.append(", parameterValue=");
    sb.append(this.parameterValue);
    sb.append(", templateVersion=");
    return HashCombiner.appendWithSuffix(this.templateVersion, "}", sb);
  }
}
