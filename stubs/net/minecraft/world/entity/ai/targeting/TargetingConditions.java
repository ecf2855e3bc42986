// Stand-in for the host (Minecraft): which entities a search may find.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range = -1.0D;

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions();
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    /** Line of sight is not modelled, so there is nothing to leave out. */
    public TargetingConditions ignoreLineOfSight() {
        return this;
    }

    /** Another entity within the range, if one was set. */
    public boolean test(LivingEntity looker, LivingEntity target) {
        return looker != target && (range < 0.0D || looker.distanceToSqr(target) <= range * range);
    }
}
