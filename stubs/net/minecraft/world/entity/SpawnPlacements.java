// Stand-in for the host (Minecraft): the spawn rules that a natural spawn checks.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

    /** Puts the predicate beside any other of the type: either one allows a spawn. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> void addPredicate(EntityType<T> type, SpawnPredicate<T> predicate) {
        SpawnPredicate<T> old = (SpawnPredicate<T>) PREDICATES.get(type);
        SpawnPredicate<T> either = (t, level, spawnType, pos, random) -> old.test(t, level, spawnType, pos, random) || predicate.test(t, level, spawnType, pos, random);
        PREDICATES.put(type, old == null ? predicate : either);
    }

    /** A type with no rule may spawn anywhere. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = (SpawnPredicate<T>) PREDICATES.get(type);
        return predicate == null || predicate.test(type, level, spawnType, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
