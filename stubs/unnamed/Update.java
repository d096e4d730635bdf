// Stand-in for an unidentified library's update, handed to an UpdateConsumer.
package unnamed;

public class Update {
}
