// Stand-in for the host (Minecraft): the keys of the creative tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("spawn_eggs"));
    public static final ResourceKey<CreativeModeTab> SEARCH = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("search"));

    /**
     * Only these two tabs, while Minecraft lists every registered tab.
     */
    public static List<ResourceKey<CreativeModeTab>> allTabs() {
        return List.of(SPAWN_EGGS, SEARCH);
    }
}
