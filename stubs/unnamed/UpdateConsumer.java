// Stand-in for an unidentified library's update listener (TaskRunnable kind 28 posts an update to it).
package unnamed;

public interface UpdateConsumer {
    void accept(Update update);
}
