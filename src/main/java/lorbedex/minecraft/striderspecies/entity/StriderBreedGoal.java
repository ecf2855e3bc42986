/*
 * Runs on vanilla striders. It picks the nearest in-love variant strider within 8 blocks and walks
 * and looks toward it. After 60 ticks of pursuit, it triggers breeding if the pair is within 3
 * blocks. The MOVE and LOOK flags keep other goals that use those controls from running alongside
 * it.
 */
package lorbedex.minecraft.striderspecies.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.level.Level;

// Lets a vanilla Strider seek out and breed with a nearby VariantStriderEntity
public class StriderBreedGoal extends Goal {
    private static final TargetingConditions PARTNER_TARGETING = TargetingConditions.forNonCombat().range(8.0D).ignoreLineOfSight();
    protected final Strider animal;
    protected final Level world;
    protected VariantStriderEntity targetMate;
    private int spawnBabyDelay;
    private final double moveSpeed;

    public StriderBreedGoal(Strider animal, double speedIn) {
        this.animal = animal;
        this.world = animal.level();
        this.moveSpeed = speedIn;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
    }

    public boolean canUse() {
        if (!this.animal.isInLove()) {
            return false;
        } else {
            this.targetMate = this.getNearbyMate();
            return this.targetMate != null;
        }
    }

    public boolean canContinueToUse() {
        // Gives up once the mate stops being alive or in love, or after 60 ticks. If the strider
        // is not within 3 blocks at that point, stop resets the counter and canUse may restart the
        // pursuit.
        return this.targetMate.isAlive() && this.targetMate.isInLove() && this.spawnBabyDelay < 60;
    }

    public void stop() {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    public void tick() {
        this.animal.getLookControl().setLookAt(this.targetMate, 10.0F, this.animal.getMaxHeadXRot());
        this.animal.getNavigation().moveTo(this.targetMate, this.moveSpeed);
        ++this.spawnBabyDelay;
        if (this.spawnBabyDelay >= 60 && this.animal.distanceToSqr(this.targetMate) < 9.0D) {
            this.spawnBaby();
        }
    }

    @Nullable
    private VariantStriderEntity getNearbyMate() {
        // Candidates within 8 blocks count regardless of line of sight; the strict comparison
        // keeps the first candidate among equally near ones.
        List<VariantStriderEntity> list = this.world.getNearbyEntities(VariantStriderEntity.class, PARTNER_TARGETING,this.animal, this.animal.getBoundingBox().inflate(8.0D));
        double nearestDistance = Double.MAX_VALUE;
        VariantStriderEntity nearestMate = null;

        for (VariantStriderEntity candidate : list) {
            if (this.isMatingPossible(candidate) && this.animal.distanceToSqr(candidate) < nearestDistance) {
                nearestMate = candidate;
                nearestDistance = this.animal.distanceToSqr(candidate);
            }
        }

        return nearestMate;
    }

    private boolean isMatingPossible(VariantStriderEntity otherAnimal) {
        if (otherAnimal == this.animal) {
            return false;
        } else {
            // This strider's own love state is checked again for each candidate, on top of
            // canUse's check.
            return this.animal.isInLove() && otherAnimal.isInLove();
        }
    }

    protected void spawnBaby() {
        // The cast holds because StriderSpecies adds this goal only on the server side; the call
        // is made on the vanilla strider, with the variant as partner.
        this.animal.spawnChildFromBreeding((ServerLevel)this.world, this.targetMate);
    }
}
