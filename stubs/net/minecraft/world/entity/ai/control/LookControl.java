// Stand-in for the host (Minecraft): turning the head is not modelled.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
    }
}
