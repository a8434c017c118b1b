// Stand-in for Bukkit's plugin manager.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }

    public void clearPlugins() {
        plugins.clear();
        listeners.clear();
    }

    /**
     * The plugin argument is ignored, and callEvent looks up the handlers again on each call.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        record Handler(EventHandler info, Listener listener, Method method) {}
        List<Handler> handlers = new ArrayList<>();
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler info = method.getAnnotation(EventHandler.class);
                if (info != null && method.getParameterTypes()[0].isInstance(event)) {
                    handlers.add(new Handler(info, listener, method));
                }
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
        for (Handler handler : handlers) {
            if (handler.info().ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (ReflectiveOperationException exception) {
                // Listener failures propagate to the caller here, whereas Bukkit logs them and
                // goes on calling the other handlers.
                throw new IllegalStateException(exception);
            }
        }
    }
}
