/*
 * Builds and holds a strider's genome as nine loci, one per strider gene, each with one or two
 * allele slots. A genome is constructed with a ploidy, which creates empty loci. Its alleles are
 * then filled by setGenome from a gene-to-locus map, such as the one built by the static variety
 * generators. splitGenome draws one allele per locus into a new one-slot map, and setGenome can
 * copy such maps into another genome. The loci are shared mutable state, and setPloidy rebuilds
 * every one of them, so it must run before setGenome.
 */
package lorbedex.minecraft.striderspecies.genetics;

import lorbedex.minecraft.fg.genetics.AlleleType;
import lorbedex.minecraft.fg.genetics.Genetics;
import lorbedex.minecraft.fg.genetics.IRecombinableGenome;
import lorbedex.minecraft.fg.genetics.LivingAllele;
import lorbedex.minecraft.fg.genetics.Locus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.RandomSource;

/**
 * Each gene field is a Locus sized to the current ploidy, and its alleles are indexed from 0 to
 * ploidy minus one.
 */
public class StriderGenome implements IRecombinableGenome {
    // Gene list starts here

    /**
     * The 'whisker' gene.
     * The whisker gene decides how wriggly your strider's whiskers are.
     */
    private Locus whiskers;

    /**
     * The 'scale color' gene.
     * The scale color gene determines the color of your strider's scales.
     */
    private Locus scaleColor;

    /**
     * The 'scales' gene.
     * The scales gene decides how your strider's scales are arranged!
     */
    private Locus scalePattern;

    /**
     * The 'patterning' gene
     * the patterning gene decides how your strider's skin is patterned.
     */
    private Locus skinPattern;

    /**
     * The 'talkativeness' gene.
     * The talkativeness gene decides how your strider talks.
     */
    private Locus talkativeness;

    /**
     * The 'shedding' gene
     * The shedding gene decides how your strider sheds skin. Sheds either scutes, string, or scutes and string.
     */
    private Locus shedding;

    /**
     * The 'key gene'.
     * One of the three key genes of the strider.
     */
    private Locus keyGeneA;

    /**
     * The second 'key gene'.
     * One of the three key genes of the strider.
     */
    private Locus keyGeneB;

    /**
     * The third 'key gene'.
     * One of the three key genes of the strider.
     */
    private Locus keyGeneC;

    // Gene list ends here

    private int ploidy;
    /**
     * Only splitLocus uses this. It is created unseeded, so split choices vary from run to run and
     * do not follow any RandomSource given to the generators.
     */
    private Random splitter;

    /**
     * Constructs a StriderGenome with a given ploidy number.
     *
     * @param ploidy the ploidy number of the strider genome
     */
    public StriderGenome(int ploidy) {
        // setPloidy creates all nine loci, so it must run first; without it every field is null
        // and each other method fails.
        setPloidy(ploidy);
        splitter = new Random();
    }

    /**
     * Clamps any value below 2 (including zero and negatives) to 1 and any value of 2 or more to
     * 2. For example, 0 gives 1 and 3 gives 2.
     */
    @Override
    public void setPloidy(int ploidy) {
        // Force ploidy to one or two
        int correctedPloidy;
        if (ploidy < 2) {
            correctedPloidy = 1;
        } else {
            correctedPloidy = 2;
        }
        this.ploidy = correctedPloidy;
        // Each call replaces every locus with a fresh one, so any alleles set earlier are
        // discarded; set the genome again after changing ploidy.
        whiskers = new Locus(StriderGenes.WHISKERS_GENE, correctedPloidy);
        scaleColor = new Locus(StriderGenes.SCALE_COLOR_GENE, correctedPloidy);
        scalePattern = new Locus(StriderGenes.SCALE_PATTERN_GENE, correctedPloidy);
        skinPattern = new Locus(StriderGenes.SKIN_PATTERN_GENE, correctedPloidy);
        talkativeness = new Locus(StriderGenes.TALKATIVENESS_GENE, correctedPloidy);
        shedding = new Locus(StriderGenes.SHEDDING_GENE, correctedPloidy);
        keyGeneA = new Locus(StriderGenes.KEY_GENE_A, correctedPloidy);
        keyGeneB = new Locus(StriderGenes.KEY_GENE_B, correctedPloidy);
        keyGeneC = new Locus(StriderGenes.KEY_GENE_C, correctedPloidy);
    }

    @Override
    public int getPloidy() {
        return ploidy;
    }

    /**
     * Matches the type by identity (==), not equals, and returns the live field, so changes made
     * through the result change this genome. Any type that is not one of the nine strider genes
     * gives null.
     */
    public Locus getLocus(AlleleType type) {
        if (type == StriderGenes.WHISKERS_GENE) return whiskers;
        if (type == StriderGenes.SCALE_COLOR_GENE) return scaleColor;
        if (type == StriderGenes.SCALE_PATTERN_GENE) return scalePattern;
        if (type == StriderGenes.SKIN_PATTERN_GENE) return skinPattern;
        if (type == StriderGenes.TALKATIVENESS_GENE) return talkativeness;
        if (type == StriderGenes.SHEDDING_GENE) return shedding;
        if (type == StriderGenes.KEY_GENE_A) return keyGeneA;
        if (type == StriderGenes.KEY_GENE_B) return keyGeneB;
        if (type == StriderGenes.KEY_GENE_C) return keyGeneC;
        return null;
    }

    /**
     * Copies allele by allele for indices 0 to this genome's locus size, into the loci this genome
     * already owns. The map must hold all nine gene keys; a missing key makes get return null and
     * the following getAllele call throw a NullPointerException. Each map locus must also supply
     * at least getPloidy() alleles.
     */
    @Override
    public void setGenome(Map<Object, Locus> genomeMap) {
        for (int i = 0; i < whiskers.size(); i++) {
            whiskers.setAllele(i, genomeMap.get(StriderGenes.WHISKERS_GENE).getAllele(i));
        }
        for (int i = 0; i < scaleColor.size(); i++) {
            scaleColor.setAllele(i, genomeMap.get(StriderGenes.SCALE_COLOR_GENE).getAllele(i));
        }
        for (int i = 0; i < scalePattern.size(); i++) {
            scalePattern.setAllele(i, genomeMap.get(StriderGenes.SCALE_PATTERN_GENE).getAllele(i));
        }
        for (int i = 0; i < skinPattern.size(); i++) {
            skinPattern.setAllele(i, genomeMap.get(StriderGenes.SKIN_PATTERN_GENE).getAllele(i));
        }
        for (int i = 0; i < talkativeness.size(); i++) {
            talkativeness.setAllele(i, genomeMap.get(StriderGenes.TALKATIVENESS_GENE).getAllele(i));
        }
        for (int i = 0; i < shedding.size(); i++) {
            shedding.setAllele(i, genomeMap.get(StriderGenes.SHEDDING_GENE).getAllele(i));
        }
        for (int i = 0; i < keyGeneA.size(); i++) {
            keyGeneA.setAllele(i, genomeMap.get(StriderGenes.KEY_GENE_A).getAllele(i));
        }
        for (int i = 0; i < keyGeneB.size(); i++) {
            keyGeneB.setAllele(i, genomeMap.get(StriderGenes.KEY_GENE_B).getAllele(i));
        }
        for (int i = 0; i < keyGeneC.size(); i++) {
            keyGeneC.setAllele(i, genomeMap.get(StriderGenes.KEY_GENE_C).getAllele(i));
        }
    }

    /**
     * Yields a fresh map with a new one-slot locus per gene, leaving this genome's own loci
     * unchanged.
     */
    @Override
    public Map<Object, Locus> splitGenome() {
        // Perform genome splitting and populate map
        // This should always return a map with one allele at all loci
        Map<Object, Locus> result = new HashMap<>();
        result.put(StriderGenes.WHISKERS_GENE, splitLocus(whiskers));
        result.put(StriderGenes.SCALE_COLOR_GENE, splitLocus(scaleColor));
        result.put(StriderGenes.SCALE_PATTERN_GENE, splitLocus(scalePattern));
        result.put(StriderGenes.SKIN_PATTERN_GENE, splitLocus(skinPattern));
        result.put(StriderGenes.TALKATIVENESS_GENE, splitLocus(talkativeness));
        result.put(StriderGenes.SHEDDING_GENE, splitLocus(shedding));
        result.put(StriderGenes.KEY_GENE_A, splitLocus(keyGeneA));
        result.put(StriderGenes.KEY_GENE_B, splitLocus(keyGeneB));
        result.put(StriderGenes.KEY_GENE_C, splitLocus(keyGeneC));
        return result;
    }

    /**
     * Builds a ploidy-1 locus of the same type holding either a replica of one non-empty allele
     * chosen uniformly at random, or a new empty allele.
     */
    private Locus splitLocus(Locus l) {
        Locus split = new Locus(l.getType(), 1);
        List<LivingAllele> validAlleles = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            LivingAllele a = l.getAllele(i);
            // Empty slots are detected by comparing the referenced allele to the NO_ALLELE
            // instance by identity, and they are excluded from the draw.
            if (a.getRefAllele() != Genetics.NO_ALLELE.get()) validAlleles.add(a);
        }
        // Pick one non-empty allele at random, or an empty allele if there is none
        if (!validAlleles.isEmpty()) {
            // With two valid alleles, nextInt(2) gives 0 or 1, so each is picked half the time.
            // With slots holding one real allele and one NO_ALLELE, only the real one can be
            // picked.
            int r = splitter.nextInt(validAlleles.size());
            split.setAllele(0, validAlleles.get(r).replicate());
        } else {
            // Reached only when every slot is NO_ALLELE, so the result stays empty rather than
            // failing on an empty list.
            split.setAllele(0, new LivingAllele(Genetics.NO_ALLELE.get()));
        }
        return split;
    }

    /**
     * Creates a gene map (map of genes to loci)
     *
     * @param ploidy The number of chromosomes to generate the gene map with.
     * @param r      A random object.
     * @return A fully-populated map of genes to loci, generated for the 'curly whiskered' variety.
     */
    public static Map<Object, Locus> generateCurlyWhiskeredLoci(int ploidy, RandomSource r) {
        // Ploidy is used as given here, unlike in setPloidy, so each locus gets exactly ploidy
        // slots. Any slot not set below keeps whatever allele Locus starts with.
        Map<Object, Locus> locusMap = new HashMap<>();

        Locus whiskers = new Locus(StriderGenes.WHISKERS_GENE, ploidy);
        Locus scaleColor = new Locus(StriderGenes.SCALE_COLOR_GENE, ploidy);
        Locus scalePattern = new Locus(StriderGenes.SCALE_PATTERN_GENE, ploidy);
        Locus skinPattern = new Locus(StriderGenes.SKIN_PATTERN_GENE, ploidy);
        Locus talkativeness = new Locus(StriderGenes.TALKATIVENESS_GENE, ploidy);
        Locus shedding = new Locus(StriderGenes.SHEDDING_GENE, ploidy);
        Locus keyA = new Locus(StriderGenes.KEY_GENE_A, ploidy);
        Locus keyB = new Locus(StriderGenes.KEY_GENE_B, ploidy);
        Locus keyC = new Locus(StriderGenes.KEY_GENE_C, ploidy);

        // Every slot is curly, and likewise for key genes A, B and C further down.
        for (int i = 0; i < ploidy; i++) {
            whiskers.setAllele(i, new LivingAllele(StriderGenes.CURLY_WHISKERS.get()));
        }
        for (int i = 0; i < ploidy; i++) {
            // Scale color gene
            int d = r.nextInt(20);
            // nextInt(20) gives 0 to 19, so gold is 1 in 20 (5%), obsidian is 9 in 20 (45%), and
            // the remaining 10 in 20 (50%) leave the slot unset.
            if (d == 0) {
                scaleColor.setAllele(i, new LivingAllele(StriderGenes.GOLD_SCALE_COLOR.get()));
            } else if (d < 10) {
                scaleColor.setAllele(i, new LivingAllele(StriderGenes.OBSIDIAN_SCALE_COLOR.get()));
            }
        }
        // Limits the no-scales allele to at most one slot per locus.
        boolean scalelessAlleleAdded = false;
        for (int i = 0; i < ploidy; i++) {
            // Scales gene
            int d = r.nextInt(100);
            // When d is 0 but a no-scales allele is already present, the first condition fails and
            // d < 40 applies, so that slot becomes isometric. Otherwise the odds are 1% no scales,
            // 39% isometric, 40% diamond and 20% crescent.
            if (d == 0 && !scalelessAlleleAdded) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.NO_SCALES.get()));
                scalelessAlleleAdded = true;
            } else if (d < 40) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.ISOMETRIC_SCALE_PATTERN.get()));
            } else if (d < 80) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.DIAMOND_SCALE_PATTERN.get()));
            } else {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.CRESCENT_SCALE_PATTERN.get()));
            }
        }
        // nextInt(4) < 3 holds for 0, 1 and 2, so each slot is quiet three times in four and left
        // unset otherwise. Skin pattern is never set for this variety.
        for (int i = 0; i < ploidy; i++) {
            // Talkativeness gene
            if (r.nextInt(4) < 3) {
                talkativeness.setAllele(i, new LivingAllele(StriderGenes.QUIET_TALKING.get()));
            }
        }
        // Only 1 in 30 slots gets a shedding allele. Within that, nextInt(4) == 0 gives
        // scute-and-string 1 in 4, and the coin flip splits the remaining 3 in 4 evenly. Overall
        // that is 1/120 scute-and-string, 1/80 string and 1/80 scute per slot.
        for (int i = 0; i < ploidy; i++) {
            // The inner draws happen only on a hit, so the number of values taken from r changes
            // from call to call; any later draw from the same source depends on this.
            if (r.nextInt(30) == 0) {
                if (r.nextInt(4) == 0) {
                    shedding.setAllele(i, new LivingAllele(StriderGenes.SCUTE_AND_STRING_SHEDDING.get()));
                } else if (r.nextBoolean()) {
                    shedding.setAllele(i, new LivingAllele(StriderGenes.STRING_SHEDDING.get()));
                } else {
                    shedding.setAllele(i, new LivingAllele(StriderGenes.SCUTE_SHEDDING.get()));
                }

            }

            // Otherwise the default shedding allele is kept
        }
        for (int i = 0; i < ploidy; i++) {
            keyA.setAllele(i, new LivingAllele(StriderGenes.CURLY_A.get()));
        }
        for (int i = 0; i < ploidy; i++) {
            keyB.setAllele(i, new LivingAllele(StriderGenes.CURLY_B.get()));
        }
        for (int i = 0; i < ploidy; i++) {
            keyC.setAllele(i, new LivingAllele(StriderGenes.CURLY_C.get()));
        }

        // Every gene key is stored, including the untouched skin pattern locus, so the map meets
        // the full key set that setGenome reads.
        locusMap.put(StriderGenes.WHISKERS_GENE, whiskers);
        locusMap.put(StriderGenes.SCALE_COLOR_GENE, scaleColor);
        locusMap.put(StriderGenes.SCALE_PATTERN_GENE, scalePattern);
        locusMap.put(StriderGenes.SKIN_PATTERN_GENE, skinPattern);
        locusMap.put(StriderGenes.TALKATIVENESS_GENE, talkativeness);
        locusMap.put(StriderGenes.SHEDDING_GENE, shedding);
        locusMap.put(StriderGenes.KEY_GENE_A, keyA);
        locusMap.put(StriderGenes.KEY_GENE_B, keyB);
        locusMap.put(StriderGenes.KEY_GENE_C, keyC);

        return locusMap;
    }

    /**
     * Creates a gene map (map of genes to loci)
     *
     * @param ploidy The number of chromosomes to generate the gene map with.
     * @param r      A random object.
     * @return A fully-populated map of genes to loci, generated for the 'spotted' variety.
     */
    public static Map<Object, Locus> generateSpottedLoci(int ploidy, RandomSource r) {
        // Same structure as the curly generator, with different alleles and odds; talkativeness is
        // never set here.
        Map<Object, Locus> locusMap = new HashMap<>();

        Locus whiskers = new Locus(StriderGenes.WHISKERS_GENE, ploidy);
        Locus scaleColor = new Locus(StriderGenes.SCALE_COLOR_GENE, ploidy);
        Locus scalePattern = new Locus(StriderGenes.SCALE_PATTERN_GENE, ploidy);
        Locus skinPattern = new Locus(StriderGenes.SKIN_PATTERN_GENE, ploidy);
        Locus talkativeness = new Locus(StriderGenes.TALKATIVENESS_GENE, ploidy);
        Locus shedding = new Locus(StriderGenes.SHEDDING_GENE, ploidy);
        Locus keyA = new Locus(StriderGenes.KEY_GENE_A, ploidy);
        Locus keyB = new Locus(StriderGenes.KEY_GENE_B, ploidy);
        Locus keyC = new Locus(StriderGenes.KEY_GENE_C, ploidy);

        // nextInt(10) gives 0 to 9: frayed on 0 (10%), zigzag on 1 to 4 (40%), and unset on 5 to 9
        // (50%).
        for (int i = 0; i < ploidy; i++) {
            //Whiskers gene
            int d = r.nextInt(10);
            if (d == 0) {
                whiskers.setAllele(i, new LivingAllele(StriderGenes.FRAYED_WHISKERS.get()));
            } else if (d < 5) {
                whiskers.setAllele(i, new LivingAllele(StriderGenes.ZIGZAG_WHISKERS.get()));
            }
        }
        // Each slot is obsidian with even odds and left unset otherwise.
        for (int i = 0; i < ploidy; i++) {
            // Scale color gene
            if (r.nextBoolean()) {
                scaleColor.setAllele(i, new LivingAllele(StriderGenes.OBSIDIAN_SCALE_COLOR.get()));
            }
        }
        boolean scalelessAlleleAdded = false;
        // The same single no-scales guard applies. A repeated 0 falls into the d < 40 branch, here
        // crowded, and the odds are otherwise 1% none, 39% crowded, 40% crescent and 20% diamond.
        for (int i = 0; i < ploidy; i++) {
            // Scales gene
            int d = r.nextInt(100);
            if (d == 0 && !scalelessAlleleAdded) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.NO_SCALES.get()));
                scalelessAlleleAdded = true;
            } else if (d < 40) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.CROWDED_SCALE_PATTERN.get()));
            } else if (d < 80) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.CRESCENT_SCALE_PATTERN.get()));
            } else {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.DIAMOND_SCALE_PATTERN.get()));
            }
        }
        // Every slot is set: piebald when nextInt(100) is 0 or 1 (2%), spotted for the other 98%.
        for (int i = 0; i < ploidy; i++) {
            // Patterning gene
            if (r.nextInt(100) < 2) {
                skinPattern.setAllele(i, new LivingAllele(StriderGenes.PIEBALD_SKIN_PATTERN.get()));
            } else {
                skinPattern.setAllele(i, new LivingAllele(StriderGenes.SPOTTED_SKIN_PATTERN.get()));
            }
        }
        // Same 1-in-30 shedding roll and split as in the curly generator, with the same variable
        // number of draws from r.
        for (int i = 0; i < ploidy; i++) {
            // Shedding gene
            if (r.nextInt(30) == 0) {
                if (r.nextInt(4) == 0) {
                    shedding.setAllele(i, new LivingAllele(StriderGenes.SCUTE_AND_STRING_SHEDDING.get()));
                } else if (r.nextBoolean()) {
                    shedding.setAllele(i, new LivingAllele(StriderGenes.STRING_SHEDDING.get()));
                } else {
                    shedding.setAllele(i, new LivingAllele(StriderGenes.SCUTE_SHEDDING.get()));
                }
            }
            // Otherwise skipped, use default allele
        }

        // Key A and key B are filled with the spotted alleles in every slot.
        for (int i = 0; i < ploidy; i++) {
            keyA.setAllele(i, new LivingAllele(StriderGenes.SPOTTED_A.get()));
        }
        for (int i = 0; i < ploidy; i++) {
            keyB.setAllele(i, new LivingAllele(StriderGenes.SPOTTED_B.get()));
        }
        // Key C is left at its default alleles

        locusMap.put(StriderGenes.WHISKERS_GENE, whiskers);
        locusMap.put(StriderGenes.SCALE_COLOR_GENE, scaleColor);
        locusMap.put(StriderGenes.SCALE_PATTERN_GENE, scalePattern);
        locusMap.put(StriderGenes.SKIN_PATTERN_GENE, skinPattern);
        locusMap.put(StriderGenes.TALKATIVENESS_GENE, talkativeness);
        locusMap.put(StriderGenes.SHEDDING_GENE, shedding);
        locusMap.put(StriderGenes.KEY_GENE_A, keyA);
        locusMap.put(StriderGenes.KEY_GENE_B, keyB);
        locusMap.put(StriderGenes.KEY_GENE_C, keyC);

        return locusMap;
    }

    /**
     * Builds a sooty-variety map with the same nine keys. Talkativeness, shedding and key A are
     * never set, and scale color and skin pattern consume no random values.
     */
    public static Map<Object, Locus> generateSootyLoci(int ploidy, RandomSource r) {
        Map<Object, Locus> locusMap = new HashMap<>();

        Locus whiskers = new Locus(StriderGenes.WHISKERS_GENE, ploidy);
        Locus scaleColor = new Locus(StriderGenes.SCALE_COLOR_GENE, ploidy);
        Locus scalePattern = new Locus(StriderGenes.SCALE_PATTERN_GENE, ploidy);
        Locus skinPattern = new Locus(StriderGenes.SKIN_PATTERN_GENE, ploidy);
        Locus talkativeness = new Locus(StriderGenes.TALKATIVENESS_GENE, ploidy);
        Locus shedding = new Locus(StriderGenes.SHEDDING_GENE, ploidy);
        Locus keyA = new Locus(StriderGenes.KEY_GENE_A, ploidy);
        Locus keyB = new Locus(StriderGenes.KEY_GENE_B, ploidy);
        Locus keyC = new Locus(StriderGenes.KEY_GENE_C, ploidy);

        // Three in four slots get frayed whiskers (nextInt(4) of 0, 1 or 2); the rest stay unset.
        for (int i = 0; i < ploidy; i++) {
            // Whiskers gene
            if (r.nextInt(4) < 3) {
                whiskers.setAllele(i, new LivingAllele(StriderGenes.FRAYED_WHISKERS.get()));
            }
        }
        // Scale color is obsidian in every slot, with no roll.
        for (int i = 0; i < ploidy; i++) {
            // Scale color gene
            scaleColor.setAllele(i, new LivingAllele(StriderGenes.OBSIDIAN_SCALE_COLOR.get()));
        }
        // nextInt(5) < 3 gives triangular for 0 to 2 (60%) and crowded for 3 to 4 (40%). There is
        // no no-scales branch in this variety.
        for (int i = 0; i < ploidy; i++) {
            // Scales gene
            if (r.nextInt(5) < 3) {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.TRIANGULAR_SCALE_PATTERN.get()));
            } else {
                scalePattern.setAllele(i, new LivingAllele(StriderGenes.CROWDED_SCALE_PATTERN.get()));
            }
        }
        // Skin pattern is sooty in every slot, with no roll.
        for (int i = 0; i < ploidy; i++) {
            // Patterning gene
            skinPattern.setAllele(i, new LivingAllele(StriderGenes.SOOTY_SKIN_PATTERN.get()));
        }

        // Key B and key C get the sooty alleles in every slot; key A keeps its initial alleles.
        for (int i = 0; i < ploidy; i++) {
            keyB.setAllele(i, new LivingAllele(StriderGenes.SOOTY_B.get()));
        }
        for (int i = 0; i < ploidy; i++) {
            keyC.setAllele(i, new LivingAllele(StriderGenes.SOOTY_C.get()));
        }

        // Leave all other alleles as default

        locusMap.put(StriderGenes.WHISKERS_GENE, whiskers);
        // The whiskers entry is stored just above along with the rest, so all nine keys that
        // setGenome reads are present.
        locusMap.put(StriderGenes.SCALE_COLOR_GENE, scaleColor);
        locusMap.put(StriderGenes.SCALE_PATTERN_GENE, scalePattern);
        locusMap.put(StriderGenes.SKIN_PATTERN_GENE, skinPattern);
        locusMap.put(StriderGenes.TALKATIVENESS_GENE, talkativeness);
        locusMap.put(StriderGenes.SHEDDING_GENE, shedding);
        locusMap.put(StriderGenes.KEY_GENE_A, keyA);
        locusMap.put(StriderGenes.KEY_GENE_B, keyB);
        locusMap.put(StriderGenes.KEY_GENE_C, keyC);

        return locusMap;
    }

}
