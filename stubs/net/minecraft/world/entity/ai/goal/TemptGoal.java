// Stand-in for the host (Minecraft): a mob follows a player within 10 blocks who holds a tempting item.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private static final TargetingConditions TEMPT_TARGETING = TargetingConditions.forNonCombat().range(10.0D).ignoreLineOfSight();
    private final Mob mob;
    private final double speedModifier;
    private final Ingredient items;
    private Player player;
    private boolean isRunning;

    /** Scaring off is not modelled. */
    public TemptGoal(Mob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
    }

    @Override
    public boolean canUse() {
        player = mob.level().getNearbyEntities(Player.class, TEMPT_TARGETING, mob, mob.getBoundingBox().inflate(10.0D)).stream()
                .filter(p -> items.test(p.getItemInHand(InteractionHand.MAIN_HAND)) || items.test(p.getItemInHand(InteractionHand.OFF_HAND)))
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return player != null;
    }

    @Override
    public void start() {
        isRunning = true;
    }

    @Override
    public void stop() {
        player = null;
        isRunning = false;
    }

    @Override
    public void tick() {
        // The mob is sent right up to the player, unlike Minecraft, which stops navigating within
        // 2.5 blocks and turns the mob's head to the player.
        mob.getNavigation().moveTo(player, speedModifier);
    }

    public boolean isRunning() {
        return isRunning;
    }
}
