// Stand-in for the host (Minecraft): data handed from one member of a spawn group to the next.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
