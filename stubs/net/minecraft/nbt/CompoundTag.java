// Stand-in for the host (Minecraft): saved data by name.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    /** 0 when the key is missing or holds no number. */
    public int getInt(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    /** "" when the key is missing or holds no string. */
    public String getString(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
