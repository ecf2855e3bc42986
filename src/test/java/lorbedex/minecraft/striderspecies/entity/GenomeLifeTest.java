/*
 * Follows a variant strider's genome into its life: saving and loading, riding with the fungus
 * stick, mushroom love and its following, the ambient talk rate, and shedding of string and
 * scutes. Most tests build a strider through Striders, set alleles in every slot of a gene, call
 * updatePhenotype, then tick the strider or the level and read what it did. Shedding counters are
 * reached through the save data: the tag is written, edited and read back before one aiStep.
 * Vanilla striders serve as the case that must not change.
 */
package lorbedex.minecraft.striderspecies.entity;

import static org.junit.jupiter.api.Assertions.*;

import example.StriderSpeciesExample;

import lorbedex.minecraft.fg.genetics.LivingAllele;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.Striders;
import lorbedex.minecraft.striderspecies.core.StriderSpecies;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class GenomeLifeTest {
    private static CompoundTag save(VariantStriderEntity strider) {
        CompoundTag tag = new CompoundTag();
        // Only the strider's own extra data is written, which is the part its genome and counters
        // live in.
        strider.addAdditionalSaveData(tag);
        return tag;
    }

    @Test
    void loadedStriderHasTheSameGenomeTexturesAndCounters() {
        ServerLevel level = Striders.level();
        // Three species times ploidies 1 and 2 give six striders, each saved, loaded into a fresh
        // entity and saved again.
        for (int species = 0; species < 3; species++) {
            for (int ploidy = 1; ploidy <= 2; ploidy++) {
                VariantStriderEntity strider = Striders.species(level, species, ploidy, 0.5D, 63.0D, 0.5D);
                VariantStriderEntity loaded = StriderSpecies.VARIANT_STRIDER.get().create(level);
                loaded.readAdditionalSaveData(save(strider));
                // The two tags are compared as strings, so any field that the read misses or
                // changes shows up as a difference.
                assertEquals(save(strider).toString(), save(loaded).toString());
                assertEquals(List.of(strider.getSkinTexture(), strider.getWhiskerTexture(), strider.getScaleTexture(), strider.likesAllMushrooms()),
                        List.of(loaded.getSkinTexture(), loaded.getWhiskerTexture(), loaded.getScaleTexture(), loaded.likesAllMushrooms()));
            }
        }
    }

    @Test
    void riderBoostsASaddledVariantWithTheFungusStick() {
        ServerLevel level = Striders.level();
        VariantStriderEntity strider = Striders.species(level, 2, 2, 0.5D, 63.0D, 0.5D);
        Player player = Striders.player(level, Items.SADDLE, 0.5D, 64.0D, -1.5D);
        // The first use of the saddle only saddles the strider; riding starts with the second
        // interaction below.
        strider.interact(player, InteractionHand.MAIN_HAND);
        assertTrue(strider.isSaddled());
        ItemStack stick = new ItemStack(Items.WARPED_FUNGUS_ON_A_STICK);
        player.setItemSlot(EquipmentSlot.MAINHAND, stick);
        // While the player is not riding, the stick must take no damage.
        StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND);
        assertEquals(0, stick.getDamageValue());

        strider.interact(player, InteractionHand.MAIN_HAND);
        assertSame(strider, player.getControlledVehicle());
        StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND);
        StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND);
        // Two uses in a row add only one point of damage and one use to the stat, so the second
        // use right after the first is not counted.
        assertEquals(1, stick.getDamageValue());
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(Items.WARPED_FUNGUS_ON_A_STICK)));
        // Ticking the strider 1000 times between uses lets each use count again, until the stick
        // wears out and is replaced by the fishing rod checked below.
        while (!stick.isEmpty()) {
            for (int i = 0; i < 1000; i++) {
                strider.tick();
            }
            StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND);
        }
        assertSame(Items.FISHING_ROD, player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
    }

    @Test
    void vanillaStriderIsNotBoosted() {
        ServerLevel level = Striders.level();
        Strider vanilla = EntityType.STRIDER.create(level);
        Player player = Striders.player(level, Items.SADDLE, 0.5D, 64.0D, -1.5D);
        vanilla.interact(player, InteractionHand.MAIN_HAND);
        ItemStack stick = new ItemStack(Items.WARPED_FUNGUS_ON_A_STICK);
        player.setItemSlot(EquipmentSlot.MAINHAND, stick);
        // The second interaction mounts the player on the saddled vanilla strider.
        vanilla.interact(player, InteractionHand.MAIN_HAND);
        StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND);
        assertTrue(player.isPassenger());
        // The player is still riding, but the stick took no damage, so only variants are boosted.
        assertEquals(0, stick.getDamageValue());
    }

    @Test
    void mushroomLoverFollowsAPlayerWithMushroomsHappily() {
        ServerLevel level = Striders.level();
        VariantStriderEntity lover = Striders.species(level, 1, 2, 0.5D, 63.0D, 0.5D);
        assertTrue(lover.likesAllMushrooms());
        Player player = Striders.player(level, Items.RED_MUSHROOM, 6.5D, 64.0D, 0.5D);
        // 3000 ticks give the mushroom lover time to notice the player 6 blocks away holding a red
        // mushroom and head for them.
        for (int i = 0; i < 3000; i++) {
            lover.tick();
        }
        assertSame(player, lover.getNavigation().target);
        assertNull(lover.getAmbientSound());
        // While it follows, the strider makes happy sounds and gives no ambient sound.
        assertTrue(level.sounds.contains(SoundEvents.STRIDER_HAPPY));
        assertFalse(level.sounds.contains(SoundEvents.STRIDER_AMBIENT));

        // At 12 blocks the player is out of reach, and the ambient sound comes back after one
        // tick.
        player.moveTo(12.5D, 64.0D, 0.5D);
        lover.tick();
        assertSame(SoundEvents.STRIDER_AMBIENT, lover.getAmbientSound());
    }

    @Test
    void onlyMushroomLoversEatMushroomsAndCurlyALoversNeedCurlyWhiskers() {
        ServerLevel level = Striders.level();
        // Species 1 is the mushroom lover and species 2 is not; both are haploid here.
        VariantStriderEntity lover = Striders.species(level, 1, 1, 0.5D, 63.0D, 0.5D);
        VariantStriderEntity other = Striders.species(level, 2, 1, 0.5D, 63.0D, 0.5D);
        // The lover takes mushrooms as food but not string, and the other takes warped fungus but
        // not mushrooms.
        assertTrue(lover.isFood(new ItemStack(Items.BROWN_MUSHROOM)) && !lover.isFood(new ItemStack(Items.STRING)));
        assertTrue(!other.isFood(new ItemStack(Items.BROWN_MUSHROOM)) && other.isFood(new ItemStack(Items.WARPED_FUNGUS)));

        // Diploid with spotted and curly KEY_GENE_A, the strider stops liking all mushrooms until
        // its whiskers are made curly too.
        lover.getGenome().setPloidy(2);
        lover.getGenome().getLocus(StriderGenes.KEY_GENE_A).setAllele(0, new LivingAllele(StriderGenes.SPOTTED_A.get()));
        lover.getGenome().getLocus(StriderGenes.KEY_GENE_A).setAllele(1, new LivingAllele(StriderGenes.CURLY_A.get()));
        lover.updatePhenotype();
        assertFalse(lover.likesAllMushrooms());
        Striders.set(lover, StriderGenes.WHISKERS_GENE, StriderGenes.CURLY_WHISKERS);
        lover.updatePhenotype();
        assertTrue(lover.likesAllMushrooms());
    }

    private static int ambientSounds(Supplier<RefAllele> talking) {
        ServerLevel level = Striders.level();
        VariantStriderEntity strider = Striders.variant(level, 2, 0.5D, 63.0D, 0.5D);
        Striders.set(strider, StriderGenes.TALKATIVENESS_GENE, talking);
        strider.updatePhenotype();
        // 20000 ticks collect enough ambient sounds to compare two talkativeness alleles.
        for (int i = 0; i < 20000; i++) {
            strider.tick();
        }
        return (int) level.sounds.stream().filter(sound -> sound == SoundEvents.STRIDER_AMBIENT).count();
    }

    @Test
    void quietStridersTalkLessOften() {
        int vanilla = ambientSounds(StriderGenes.VANILLA_TALKING), quiet = ambientSounds(StriderGenes.QUIET_TALKING);
        // Quiet striders must talk between 25% and 60% as often as vanilla ones.
        assertTrue(quiet < vanilla * 0.6D && quiet > vanilla * 0.25D, quiet + " against " + vanilla);
    }

    /** What a strider of the genes drops in one step of its life, with both shedding counters at the value. */
    private static List<Item> shed(Supplier<RefAllele> shedding, Supplier<RefAllele> whiskers, Supplier<RefAllele> scales, boolean baby, int counter) {
        ServerLevel level = Striders.level();
        VariantStriderEntity strider = Striders.variant(level, 2, 0.5D, 63.0D, 0.5D);
        Striders.set(strider, StriderGenes.SHEDDING_GENE, shedding);
        Striders.set(strider, StriderGenes.WHISKERS_GENE, whiskers);
        Striders.set(strider, StriderGenes.SCALE_PATTERN_GENE, scales);
        CompoundTag tag = save(strider);
        // Both counters are set in the saved tag and read back, since the test reaches them only
        // through the save data.
        tag.putInt("stringSheddingTime", counter);
        tag.putInt("scuteSheddingTime", counter);
        strider.readAdditionalSaveData(tag);
        strider.setBaby(baby);
        strider.aiStep();
        // Only drops within one block of the strider's bounding box are counted.
        return level.getEntitiesOfClass(ItemEntity.class, strider.getBoundingBox().inflate(1.0D)).stream().map(drop -> drop.getItem().getItem()).toList();
    }

    @Test
    void adultsShedStringAndScutes() {
        // Counters of 23999 and 39999 sit one step short of 24000 and 40000, so the single aiStep
        // sheds string or a scute, and the combined allele drops both, scute first.
        assertEquals(List.of(Items.STRING), shed(StriderGenes.STRING_SHEDDING, StriderGenes.VANILLA_WHISKERS, StriderGenes.DIAMOND_SCALE_PATTERN, false, 23999));
        assertEquals(List.of(Items.TURTLE_SCUTE), shed(StriderGenes.SCUTE_SHEDDING, StriderGenes.VANILLA_WHISKERS, StriderGenes.DIAMOND_SCALE_PATTERN, false, 39999));
        assertEquals(List.of(Items.TURTLE_SCUTE, Items.STRING), shed(StriderGenes.SCUTE_AND_STRING_SHEDDING, StriderGenes.VANILLA_WHISKERS, StriderGenes.DIAMOND_SCALE_PATTERN, false, 39999));
    }

    @Test
    void frayedStridersShedTwiceAsOftenScalelessAndBabiesLess() {
        // At 11999, one step short of 12000, half of 24000, frayed whiskers shed string while
        // vanilla whiskers don't.
        assertEquals(List.of(Items.STRING), shed(StriderGenes.STRING_SHEDDING, StriderGenes.FRAYED_WHISKERS, StriderGenes.DIAMOND_SCALE_PATTERN, false, 11999));
        assertEquals(List.of(), shed(StriderGenes.STRING_SHEDDING, StriderGenes.VANILLA_WHISKERS, StriderGenes.DIAMOND_SCALE_PATTERN, false, 11999));
        // Without scales no scute is shed, and a baby with both sheddings drops nothing at all.
        assertEquals(List.of(), shed(StriderGenes.SCUTE_SHEDDING, StriderGenes.VANILLA_WHISKERS, StriderGenes.NO_SCALES, false, 39999));
        assertEquals(List.of(), shed(StriderGenes.SCUTE_AND_STRING_SHEDDING, StriderGenes.VANILLA_WHISKERS, StriderGenes.DIAMOND_SCALE_PATTERN, true, 39999));
    }
}
