// Stand-in for the host (Minecraft): a point or a direction.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
