// Stand-in for Forge's ForgeConfigSpec, on NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;

public class ForgeConfigSpec {
    static { System.setProperty("nightconfig.preserveInsertionOrder", "true"); }

    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    /** Reads the file, puts back defaults of missing or invalid values, and saves it. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        spec.correct(config);
        comments.forEach(config::setComment);
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec result = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            result.spec.define(path, defaultValue);
            return add(path, result.new BooleanValue());
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            result.spec.defineInRange(path, defaultValue, min, max);
            return add(path, result.new IntValue());
        }

        private <V extends ConfigValue<?>> V add(String path, V value) {
            // The comment is never cleared, so a later value defined without one reuses it, while
            // Forge's builder resets it after each define.
            result.comments.put(path, comment);
            value.path = path;
            return value;
        }

        public ForgeConfigSpec build() { return result; }
    }

    public class ConfigValue<T> {
        String path;

        /**
         * Reads the loaded config on each call, while Forge caches the value.
         */
        public T get() { return config.get(path); }

        public void set(T value) { config.set(path, value); }
    }

    public class BooleanValue extends ConfigValue<Boolean> {}

    public class IntValue extends ConfigValue<Integer> {}
}
