// Stand-in for the host (Minecraft): the fluid in a block, known by its tags.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record FluidState(Set<TagKey<Fluid>> tags) {
    public static final FluidState EMPTY = new FluidState(Set.of());

    public boolean is(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }
}
