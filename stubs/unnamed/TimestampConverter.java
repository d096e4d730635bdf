// Stand-in for a Media3 time-to-position mapping, called here under the name TimestampConverter.
package unnamed;

public interface TimestampConverter {
    long timeToTarget(long timeUs);
}
