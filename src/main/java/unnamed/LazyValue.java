/*
 * Holds a value computed on first request: getValue runs the initializer once, stores its result
 * in place of the UNINITIALIZED sentinel and drops the initializer, while toString never triggers
 * the computation.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements LazyProvider, Serializable {
   public Object value = Sentinels.UNINITIALIZED;
   public Action initializer;

   public LazyValue(Action initializer) {
      this.initializer = initializer;
   }

   @Override
   public Object getValue() {
      if (this.value == Sentinels.UNINITIALIZED) {
         this.value = this.initializer.invoke();
         // Releasing the initializer lets whatever it captured be collected; later calls return
         // the stored value.
         this.initializer = null;
      }

      return this.value;
   }

   @Override
   public boolean isInitialized() {
      return this.value != Sentinels.UNINITIALIZED;
   }

   public String toString() {
      boolean initialized;
      if (this.value != Sentinels.UNINITIALIZED) {
         initialized = true;
      } else {
         initialized = false;
      }

      String text;
      if (initialized) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
