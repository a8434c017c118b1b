// Stand-in for QuickShop-Hikari's texts: registered per language, sent with {0}, {1}... filled and tags dropped.
package com.ghostchu.quickshop.localization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;

public class TextManager {
    private static final String LANGUAGE = "en_us";
    private final Map<String, String> texts = new HashMap<>();

    public record Text(Player receiver, String message) {
        public void send() { receiver.sendMessage(message); }
    }

    public List<String> getAvailableLanguages() { return List.of(LANGUAGE); }

    public void register(String language, String key, String text) {
        if (language.equals(LANGUAGE)) texts.put(key, text);
    }

    /** A key with no text is sent as the key itself. */
    public Text of(Player receiver, String key, Object... args) {
        String message = texts.getOrDefault(key, key).replaceAll("<[^>]*>", "");
        for (int i = 0; i < args.length; i++) message = message.replace("{" + i + "}", String.valueOf(args[i]));
        return new Text(receiver, message);
    }
}
