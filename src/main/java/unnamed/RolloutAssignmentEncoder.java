/*
 * Encodes a rollout assignment by writing its four values to a field writer under fixed named
 * descriptors. The shared instance and the descriptors are created when the class loads, and
 * encode writes in a fixed order: variant, parameter key, parameter value, template version.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
   public static final RolloutAssignmentEncoder INSTANCE;
   public static final FieldDescriptor ROLLOUT_VARIANT;
   public static final FieldDescriptor PARAMETER_KEY;
   public static final FieldDescriptor PARAMETER_VALUE;
   public static final FieldDescriptor TEMPLATE_VERSION;

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      // Both arguments arrive as Object; the assignment must be a RolloutAssignmentImpl and the
      // target a FieldWriter, or the casts throw ClassCastException.
      RolloutAssignment assignment = (RolloutAssignment)obj;
      FieldWriter writer = (FieldWriter)obj2;
      RolloutVariant variant = ((RolloutAssignmentImpl)assignment).variant;
      writer.add(ROLLOUT_VARIANT, variant);
      String value = ((RolloutAssignmentImpl)assignment).parameterKey;
      writer.add(PARAMETER_KEY, value);
      value = ((RolloutAssignmentImpl)assignment).parameterValue;
      writer.add(PARAMETER_VALUE, value);
      long templateVersion = ((RolloutAssignmentImpl)assignment).templateVersion;
      writer.addInt(TEMPLATE_VERSION, templateVersion);
   }

   static {
      RolloutAssignmentEncoder instance = new RolloutAssignmentEncoder();
      INSTANCE = instance;
      ROLLOUT_VARIANT = FieldDescriptor.of("rolloutVariant");
      PARAMETER_KEY = FieldDescriptor.of("parameterKey");
      PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
      TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");
   }
}
