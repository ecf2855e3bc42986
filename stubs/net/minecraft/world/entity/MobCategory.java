// Stand-in for the host (Minecraft): the categories of entity types.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, MISC
}
