/*
 * Drives a baby animal toward the nearest adult of the class held in parentClass. canUse picks the
 * target, canContinueToUse ends the chase, and tick re-paths on a timer.
 */
package lorbedex.minecraft.striderspecies.entity;

import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;

public class FollowParentTypeGoal extends Goal {
    private final Animal childAnimal;
    private final Class<? extends Animal> parentClass;
    private Animal parentAnimal;
    private final double moveSpeed;
    private int delayCounter;

    public FollowParentTypeGoal(Animal animalIn, Class<? extends Animal> parentType, double speedIn) {
        this.childAnimal = animalIn;
        this.moveSpeed = speedIn;
        this.parentClass = parentType;
    }

    /**
     * A negative age marks a baby. Adults are searched in a box 8 blocks out sideways and 4
     * vertically, and the child itself is never chosen because its age is below zero. The
     * non-strict comparison lets a later candidate at an equal distance win.
     */
    public boolean canUse() {
        if (this.childAnimal.getAge() >= 0) {
            return false;
        } else {
            List<? extends Animal> list = this.childAnimal.level().getEntitiesOfClass(this.parentClass, this.childAnimal.getBoundingBox().inflate(8.0D, 4.0D, 8.0D));
            Animal nearestParent = null;
            double nearestDistance = Double.MAX_VALUE;

            for(Animal candidate : list) {
                if (candidate.getAge() >= 0) {
                    double distance = this.childAnimal.distanceToSqr(candidate);
                    if (!(distance > nearestDistance)) {
                        nearestDistance = distance;
                        nearestParent = candidate;
                    }
                }
            }

            if (nearestParent == null) {
                return false;
            } else if (nearestDistance < 9.0D) {
                return false;
            } else {
                this.parentAnimal = nearestParent;
                return true;
            }
        }
    }

    public boolean canContinueToUse() {
        if (this.childAnimal.getAge() >= 0) {
            return false;
        } else if (!this.parentAnimal.isAlive()) {
            return false;
        } else {
            double distance = this.childAnimal.distanceToSqr(this.parentAnimal);
            // Keeps following only between 3 and 16 blocks away, since 256 is 16 squared.
            return !(distance < 9.0D) && !(distance > 256.0D);
        }
    }

    public void start() {
        this.delayCounter = 0;
    }

    public void stop() {
        this.parentAnimal = null;
    }

    public void tick() {
        // delayCounter starts at 0, so the first tick paths at once (0 drops to -1), then paths
        // again every 10 ticks.
        if (--this.delayCounter <= 0) {
            this.delayCounter = 10;
            this.childAnimal.getNavigation().moveTo(this.parentAnimal, this.moveSpeed);
        }
    }
}
