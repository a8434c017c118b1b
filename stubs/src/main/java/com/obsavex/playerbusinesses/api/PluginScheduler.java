// Stand-in for the business plugin's scheduler.
package com.obsavex.playerbusinesses.api;

import java.util.*;
import java.util.function.*;

public class PluginScheduler {
    public record Task(long due, Consumer<Task> action) {}

    private final List<Task> tasks = new ArrayList<>();
    private long now;

    public void runTaskLater(Consumer<Task> action, long ticks) { tasks.add(new Task(now + ticks, action)); }

    public void advance(long ticks) {
        for (long end = now + ticks; now < end; ) {
            now++;
            for (Task task; (task = tasks.stream().filter(t -> t.due() <= now).findFirst().orElse(null)) != null; ) {
                tasks.remove(task);
                task.action().accept(task);
            }
        }
    }
}
