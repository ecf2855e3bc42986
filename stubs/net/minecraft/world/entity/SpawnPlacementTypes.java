// Stand-in for the host (Minecraft): where a type spawns; the natural spawns here start from a given position.
package net.minecraft.world.entity;

public enum SpawnPlacementTypes {
    IN_LAVA
}
