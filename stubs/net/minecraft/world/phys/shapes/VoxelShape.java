// Stand-in for the host (Minecraft): a collision shape, here either a full cube or nothing.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
}
