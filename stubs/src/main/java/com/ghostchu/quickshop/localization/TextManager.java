// Stand-in for QuickShop-Hikari's text manager.
package com.ghostchu.quickshop.localization;

import java.util.*;
import org.bukkit.entity.*;

public class TextManager {
    private final Map<String, String> texts = new HashMap<>();

    public record Text(Player receiver, String message) {
        public void send() { receiver.sendMessage(message); }
    }

    public List<String> getAvailableLanguages() { return List.of("en_us"); }

    public void register(String language, String key, String text) { texts.put(key, text); }

    public Text of(Player receiver, String key, Object... args) {
        // Markup tags are stripped here, not rendered as formatted text.
        String message = texts.getOrDefault(key, key).replaceAll("<[^>]*>", "");
        for (int i = 0; i < args.length; i++) message = message.replace("{" + i + "}", String.valueOf(args[i]));
        return new Text(receiver, message);
    }
}
