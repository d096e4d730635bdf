// Stand-in for the library base class FlagDefaults extends (no members are used here).
package unnamed;

public abstract class ServiceBase {
}
