// Stand-in for Bukkit's configuration: values by path.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public void set(String path, Object value) { values.put(path, value); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
