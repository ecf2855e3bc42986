// Stand-in for the host (Minecraft): no path is walked; the navigation records where the mob was sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;

    public boolean moveTo(Entity entity, double speed) {
        target = entity;
        return true;
    }
}
