/*
 * Abstract RandomSource whose subclasses supply a java.util.Random. It always passes 0 to the
 * superclass.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
		public abstract Random getRandom();

		public RandomBase() {
			super(0);
		}
	}
