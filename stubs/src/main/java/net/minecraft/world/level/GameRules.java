// Stand-in for Minecraft's GameRules: boolean rules only.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private static final Map<String, Boolean> DEFAULTS = new HashMap<>();
    private final Map<String, Boolean> values = new HashMap<>(DEFAULTS);

    public static <T> Key<T> m_46189_(String id, Category category, Type<T> type) {
        DEFAULTS.put(id, type.defaultValue());
        return new Key<>(id);
    }

    public boolean m_46207_(Key<BooleanValue> key) { return values.get(key.id()); }

    /**
     * A setter by id that only this stub has; it returns true if the rule exists, while Minecraft
     * sets a rule through its value object.
     */
    public boolean set(String id, boolean value) { return values.replace(id, value) != null; }

    public enum Category { MISC }

    public record Key<T>(String id) {}

    public record Type<T>(boolean defaultValue) {}

    public static class BooleanValue {
        public static Type<BooleanValue> m_46250_(boolean value) { return new Type<>(value); }
    }
}
