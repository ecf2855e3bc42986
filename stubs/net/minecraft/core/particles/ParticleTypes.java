// Stand-in for the host (Minecraft): the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions ANGRY_VILLAGER = new ParticleOptions() {};
}
