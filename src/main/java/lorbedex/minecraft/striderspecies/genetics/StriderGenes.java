/*
 * Creates nine gene types as static AlleleType instances and registers reference alleles for them
 * with the shared REFALLELES deferred register from StriderSpecies. Each allele is registered
 * under a lowercase name with a supplier, so its RefAllele is built only when NeoForge fires the
 * registry event, and is then reached through the returned DeferredHolder. Every RefAllele pairs
 * one gene field with an int and a float. The register calls run during static initialization, so
 * they must happen before that event fires, since DeferredRegister refuses entries added after it.
 */
package lorbedex.minecraft.striderspecies.genetics;

import lorbedex.minecraft.fg.genetics.AlleleType;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.core.StriderSpecies;

import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds only static members and keeps no per-instance state.
 */
public class StriderGenes {
    /**
     * The gene types are assigned before any allele line, and each supplier reads its gene field
     * only when it runs, so every allele is bound to the same instance stored here.
     */
    public final static AlleleType WHISKERS_GENE = new AlleleType();
    public final static AlleleType SCALE_COLOR_GENE = new AlleleType();
    public final static AlleleType SCALE_PATTERN_GENE = new AlleleType();
    public final static AlleleType SKIN_PATTERN_GENE = new AlleleType();
    public final static AlleleType TALKATIVENESS_GENE = new AlleleType();
    public final static AlleleType SHEDDING_GENE = new AlleleType();

    /**
     * The three key genes are built exactly like the visible genes above, with a no-argument
     * constructor; within this file only the field holding each instance tells them apart.
     */
    public final static AlleleType KEY_GENE_A = new AlleleType();
    public final static AlleleType KEY_GENE_B = new AlleleType();
    public final static AlleleType KEY_GENE_C = new AlleleType();

    /**
     * The string becomes the registry path in the REFALLELES namespace. DeferredRegister rejects a
     * second entry with the same name, so a copied line needs a fresh name as well as a fresh
     * field.
     */
    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_WHISKERS = StriderSpecies.REFALLELES.register("vanilla_whiskers", () -> new RefAllele(StriderGenes.WHISKERS_GENE,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> CURLY_WHISKERS = StriderSpecies.REFALLELES.register("curly_whiskers", () -> new RefAllele(StriderGenes.WHISKERS_GENE,-1,0.0f));
    /**
     * Same gene and the same int and float as CURLY_WHISKERS (-1, 0.0f), so the two differ only by
     * registry name and holder.
     */
    public static final DeferredHolder<RefAllele,RefAllele> ZIGZAG_WHISKERS = StriderSpecies.REFALLELES.register("zigzag_whiskers", () -> new RefAllele(StriderGenes.WHISKERS_GENE,-1,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> FRAYED_WHISKERS = StriderSpecies.REFALLELES.register("frayed_whiskers", () -> new RefAllele(StriderGenes.WHISKERS_GENE,-2,0.0f));

    /**
     * The numbers follow no ordering rule: the ints here run 0, 1, 2, while the float goes from
     * 3.0f to -3.0f and back.
     */
    public static final DeferredHolder<RefAllele,RefAllele> BASALT_SCALE_COLOR = StriderSpecies.REFALLELES.register("basalt_scale_color", () -> new RefAllele(StriderGenes.SCALE_COLOR_GENE,0,3.0f));
    public static final DeferredHolder<RefAllele,RefAllele> OBSIDIAN_SCALE_COLOR = StriderSpecies.REFALLELES.register("obsidian_scale_color", () -> new RefAllele(StriderGenes.SCALE_COLOR_GENE,1,-3.0f));
    public static final DeferredHolder<RefAllele,RefAllele> GOLD_SCALE_COLOR = StriderSpecies.REFALLELES.register("gold_scale_color", () -> new RefAllele(StriderGenes.SCALE_COLOR_GENE,2,3.0f));

    /**
     * The ints in this gene are not a sequence: they are 4, 7, 6, -6, 9, -8 and -11, and the
     * floats range from -5.0f to 11.0f.
     */
    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_SCALE_PATTERN = StriderSpecies.REFALLELES.register("vanilla_scale_pattern", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,4,1.0f));
    public static final DeferredHolder<RefAllele,RefAllele> CROWDED_SCALE_PATTERN = StriderSpecies.REFALLELES.register("crowded_scale_pattern", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,7,11.0f));
    public static final DeferredHolder<RefAllele,RefAllele> ISOMETRIC_SCALE_PATTERN = StriderSpecies.REFALLELES.register("isometric_scale_pattern", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,6,5.0f));
    /**
     * Negative int and negative float together; every other scale pattern has a positive float.
     */
    public static final DeferredHolder<RefAllele,RefAllele> DIAMOND_SCALE_PATTERN = StriderSpecies.REFALLELES.register("diamond_scale_pattern", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,-6,-5.0f));
    public static final DeferredHolder<RefAllele,RefAllele> CRESCENT_SCALE_PATTERN = StriderSpecies.REFALLELES.register("crescent_scale_pattern", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,9,11.0f));
    public static final DeferredHolder<RefAllele,RefAllele> TRIANGULAR_SCALE_PATTERN = StriderSpecies.REFALLELES.register("triangular_scale_pattern", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,-8,6.0f));
    public static final DeferredHolder<RefAllele,RefAllele> NO_SCALES = StriderSpecies.REFALLELES.register("no_scales", () -> new RefAllele(StriderGenes.SCALE_PATTERN_GENE,-11,11.0f));

    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_SKIN_PATTERN = StriderSpecies.REFALLELES.register("vanilla_skin_pattern", () -> new RefAllele(StriderGenes.SKIN_PATTERN_GENE,-1,0.0f));
    /**
     * SPOTTED and SOOTY share the values 0 and 0.0f, so they are told apart only by name.
     */
    public static final DeferredHolder<RefAllele,RefAllele> SPOTTED_SKIN_PATTERN = StriderSpecies.REFALLELES.register("spotted_skin_pattern", () -> new RefAllele(StriderGenes.SKIN_PATTERN_GENE,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> SOOTY_SKIN_PATTERN = StriderSpecies.REFALLELES.register("sooty_skin_pattern", () -> new RefAllele(StriderGenes.SKIN_PATTERN_GENE,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> PIEBALD_SKIN_PATTERN = StriderSpecies.REFALLELES.register("piebald_skin_pattern", () -> new RefAllele(StriderGenes.SKIN_PATTERN_GENE,1,2.0f));

    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_TALKING = StriderSpecies.REFALLELES.register("vanilla_talking", () -> new RefAllele(StriderGenes.TALKATIVENESS_GENE,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> QUIET_TALKING = StriderSpecies.REFALLELES.register("quiet_talking", () -> new RefAllele(StriderGenes.TALKATIVENESS_GENE,-1,0.0f));

    /**
     * One zero-valued allele, two at -1 and one at -2, all with float 0.0f.
     */
    public static final DeferredHolder<RefAllele,RefAllele> NO_SHEDDING = StriderSpecies.REFALLELES.register("no_shedding", () -> new RefAllele(StriderGenes.SHEDDING_GENE,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> STRING_SHEDDING = StriderSpecies.REFALLELES.register("string_shedding", () -> new RefAllele(StriderGenes.SHEDDING_GENE,-1,0.0f));
    /**
     * Identical arguments to STRING_SHEDDING; only the registry name separates them.
     */
    public static final DeferredHolder<RefAllele,RefAllele> SCUTE_SHEDDING = StriderSpecies.REFALLELES.register("scute_shedding", () -> new RefAllele(StriderGenes.SHEDDING_GENE,-1,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> SCUTE_AND_STRING_SHEDDING = StriderSpecies.REFALLELES.register("scute_and_string_shedding", () -> new RefAllele(StriderGenes.SHEDDING_GENE,-2,0.0f));

    /**
     * Every key-gene allele from here to the end passes 0 and 0.0f, so alleles within a key gene
     * differ only by name and holder.
     */
    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_A = StriderSpecies.REFALLELES.register("vanilla_a", () -> new RefAllele(StriderGenes.KEY_GENE_A,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> CURLY_A = StriderSpecies.REFALLELES.register("curly_a", () -> new RefAllele(StriderGenes.KEY_GENE_A,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> SPOTTED_A = StriderSpecies.REFALLELES.register("spotted_a", () -> new RefAllele(StriderGenes.KEY_GENE_A,0,0.0f));

    /**
     * KEY_GENE_B has four alleles, one more than KEY_GENE_A and KEY_GENE_C.
     */
    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_B = StriderSpecies.REFALLELES.register("vanilla_b", () -> new RefAllele(StriderGenes.KEY_GENE_B,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> CURLY_B = StriderSpecies.REFALLELES.register("curly_b", () -> new RefAllele(StriderGenes.KEY_GENE_B,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> SPOTTED_B = StriderSpecies.REFALLELES.register("spotted_b", () -> new RefAllele(StriderGenes.KEY_GENE_B,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> SOOTY_B = StriderSpecies.REFALLELES.register("sooty_b", () -> new RefAllele(StriderGenes.KEY_GENE_B,0,0.0f));

    /**
     * KEY_GENE_C uses sooty where KEY_GENE_A uses spotted, so each key gene holds a different set
     * of alleles.
     */
    public static final DeferredHolder<RefAllele,RefAllele> VANILLA_C = StriderSpecies.REFALLELES.register("vanilla_c", () -> new RefAllele(StriderGenes.KEY_GENE_C,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> CURLY_C = StriderSpecies.REFALLELES.register("curly_c", () -> new RefAllele(StriderGenes.KEY_GENE_C,0,0.0f));
    public static final DeferredHolder<RefAllele,RefAllele> SOOTY_C = StriderSpecies.REFALLELES.register("sooty_c", () -> new RefAllele(StriderGenes.KEY_GENE_C,0,0.0f));

    // Calling this loads the class, which registers the alleles above.
    public static int wakeUp(){return 3;}
}
