// Stand-in for the host (Minecraft): a registry of ids and values, with the tags read from data files.
package net.minecraft.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    /**
     * The members of a tag, read as the game does from data/NAMESPACE/tags/REGISTRY/PATH.json on
     * the class path. A tag with no file is empty.
     */
    public Set<T> getTag(TagKey<T> tag) {
        // Each tag is read from its file once and then kept, so later changes to the file go
        // unseen, while the game rebinds its tags on every data reload.
        return tags.computeIfAbsent(tag, t -> {
            Set<T> members = new HashSet<>();
            String file = "/data/" + t.location().namespace() + "/tags/" + key.location().path() + "/" + t.location().path() + ".json";
            try (InputStream in = Registry.class.getResourceAsStream(file)) {
                if (in != null) {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        // An entry that names another tag with '#' is not expanded into that tag's
                        // members here, unlike the game, which does expand it.
                        members.add(get(ResourceLocation.tryParse(value.getAsString())));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return members;
        });
    }
}
