// Stand-in for an unidentified holder of a view binding, called here under the name ConfigHolder
// (DispatchRunnable2 kind 28 updates the bound element).
package unnamed;

public class ConfigHolder {
    public final Binding binding;

    public ConfigHolder(Object host) {
        this.binding = new Binding(host);
    }

    public static final class Binding {
        public final Object host;

        public Binding(Object host) {
            this.host = host;
        }
    }
}
