/*
 * Tests how a strider's genome turns into its phenotype. Alleles are written straight into locus
 * slots, updatePhenotype recomputes the textures and returns whether the combination can live, and
 * the getters then show which alleles won. One test also builds a baby from
 * Genetics.recombineGenomes of two haploid parents, and another repeats splitGenome to see which
 * slot it picks.
 */
package lorbedex.minecraft.striderspecies.genetics;

import static org.junit.jupiter.api.Assertions.*;

import lorbedex.minecraft.fg.genetics.AlleleType;
import lorbedex.minecraft.fg.genetics.Genetics;
import lorbedex.minecraft.fg.genetics.LivingAllele;
import lorbedex.minecraft.fg.genetics.Locus;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.Striders;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

class GeneticsTest {
    /** A diploid strider with the default genome but for the given alleles of one gene, one a slot. */
    private static VariantStriderEntity diploid(ServerLevel level, AlleleType gene, Supplier<RefAllele> first, Supplier<RefAllele> second) {
        VariantStriderEntity strider = Striders.variant(level, 2, 0.5D, 63.0D, 0.5D);
        strider.getGenome().getLocus(gene).setAllele(0, new LivingAllele(first.get()));
        strider.getGenome().getLocus(gene).setAllele(1, new LivingAllele(second.get()));
        // updatePhenotype must be called after the slots change, or the textures would still
        // reflect the old alleles.
        strider.updatePhenotype();
        return strider;
    }

    @Test
    void recombinedGenomeShowsTheDominantTextures() {
        ServerLevel level = Striders.level();
        // Both parents are haploid, each with one slot per gene, and the baby receives their
        // recombined genome.
        VariantStriderEntity mother = Striders.variant(level, 1, 0.5D, 63.0D, 0.5D);
        Striders.set(mother, StriderGenes.WHISKERS_GENE, StriderGenes.CURLY_WHISKERS);
        Striders.set(mother, StriderGenes.SKIN_PATTERN_GENE, StriderGenes.SOOTY_SKIN_PATTERN);
        Striders.set(mother, StriderGenes.KEY_GENE_B, StriderGenes.SOOTY_B);
        Striders.set(mother, StriderGenes.SCALE_COLOR_GENE, StriderGenes.GOLD_SCALE_COLOR);
        VariantStriderEntity father = Striders.variant(level, 1, 1.5D, 63.0D, 0.5D);
        Striders.set(father, StriderGenes.WHISKERS_GENE, StriderGenes.ZIGZAG_WHISKERS);
        Striders.set(father, StriderGenes.SKIN_PATTERN_GENE, StriderGenes.SPOTTED_SKIN_PATTERN);
        Striders.set(father, StriderGenes.SCALE_PATTERN_GENE, StriderGenes.NO_SCALES);
        VariantStriderEntity baby = Striders.variant(level, 2, 0.5D, 63.0D, 1.5D);
        baby.getGenome().setGenome(Genetics.recombineGenomes(mother.getGenome(), father.getGenome()));
        baby.updatePhenotype();
        // Sooty and spotted skins merge into sootspotted, curly and zigzag whiskers show as wavy,
        // and the gold scale color shows on vanilla scales because the father's NO_SCALES loses.
        assertEquals(List.of("sootspotted_skin", "wavy_whiskers", "gold_vanilla_scales"), List.of(baby.getSkinTexture(), baby.getWhiskerTexture(), baby.getScaleTexture()));
    }

    @Test
    void tiesShowTogetherAndRecessiveAllelesHide() {
        ServerLevel level = Striders.level();
        // Two frayed alleles show the diplo texture, while frayed with vanilla shows vanilla, so
        // frayed is recessive.
        assertEquals("diplo_frayed_whiskers", diploid(level, StriderGenes.WHISKERS_GENE, StriderGenes.FRAYED_WHISKERS, StriderGenes.FRAYED_WHISKERS).getWhiskerTexture());
        assertEquals("vanilla_whiskers", diploid(level, StriderGenes.WHISKERS_GENE, StriderGenes.FRAYED_WHISKERS, StriderGenes.VANILLA_WHISKERS).getWhiskerTexture());
        assertEquals("basalt_crescent_scales", diploid(level, StriderGenes.SCALE_PATTERN_GENE, StriderGenes.NO_SCALES, StriderGenes.CRESCENT_SCALE_PATTERN).getScaleTexture());
        // Two NO_SCALES give an empty scale texture, while one crescent allele is enough to show
        // crescent scales.
        assertEquals("", diploid(level, StriderGenes.SCALE_PATTERN_GENE, StriderGenes.NO_SCALES, StriderGenes.NO_SCALES).getScaleTexture());
    }

    @Test
    void lethalCombinationsAreNotViable() {
        ServerLevel level = Striders.level();
        // A strider with the default genome is viable, and each mixed pair below makes
        // updatePhenotype return false.
        assertTrue(Striders.variant(level, 2, 0.5D, 63.0D, 0.5D).updatePhenotype());
        assertFalse(diploid(level, StriderGenes.WHISKERS_GENE, StriderGenes.CURLY_WHISKERS, StriderGenes.VANILLA_WHISKERS).updatePhenotype());
        assertFalse(diploid(level, StriderGenes.SKIN_PATTERN_GENE, StriderGenes.PIEBALD_SKIN_PATTERN, StriderGenes.VANILLA_SKIN_PATTERN).updatePhenotype());
        assertFalse(diploid(level, StriderGenes.SHEDDING_GENE, StriderGenes.STRING_SHEDDING, StriderGenes.SCUTE_SHEDDING).updatePhenotype());
        assertFalse(diploid(level, StriderGenes.KEY_GENE_B, StriderGenes.SPOTTED_B, StriderGenes.VANILLA_B).updatePhenotype());
        assertFalse(diploid(level, StriderGenes.KEY_GENE_C, StriderGenes.SOOTY_C, StriderGenes.CURLY_C).updatePhenotype());
    }

    @Test
    void splitGenomeNeverPicksAnEmptySlotWhileARealAlleleIsThere() {
        // Whiskers get an empty allele in slot 0 and a curly one in slot 1, and both scale color
        // slots are empty.
        VariantStriderEntity strider = diploid(Striders.level(), StriderGenes.WHISKERS_GENE, Genetics.NO_ALLELE, StriderGenes.CURLY_WHISKERS);
        Locus color = strider.getGenome().getLocus(StriderGenes.SCALE_COLOR_GENE);
        color.setAllele(0, new LivingAllele(Genetics.NO_ALLELE.get()));
        color.setAllele(1, new LivingAllele(Genetics.NO_ALLELE.get()));
        // splitGenome picks slots at random, so 50 runs check that it always takes curly whiskers
        // over the empty slot, and takes the empty allele only when both slots are empty.
        for (int i = 0; i < 50; i++) {
            assertSame(StriderGenes.CURLY_WHISKERS.get(), strider.getGenome().splitGenome().get(StriderGenes.WHISKERS_GENE).getAllele(0).getRefAllele());
            assertSame(Genetics.NO_ALLELE.get(), strider.getGenome().splitGenome().get(StriderGenes.SCALE_COLOR_GENE).getAllele(0).getRefAllele());
        }
    }
}
