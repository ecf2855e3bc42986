// Stand-in for the host (Minecraft): the strider's sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent STRIDER_AMBIENT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.strider.ambient"));
    public static final SoundEvent STRIDER_HAPPY = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.strider.happy"));
}
