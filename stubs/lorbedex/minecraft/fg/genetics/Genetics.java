// Replaces the genetics library (lorbedex.minecraft.fg): the empty allele, recombination and dominance.
package lorbedex.minecraft.fg.genetics;

import lorbedex.minecraft.fg.core.LorbedexGeneticsEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Genetics {
    public static final DeferredRegister<RefAllele> REFALLELES = DeferredRegister.create(LorbedexGeneticsEvents.REFALLELE_REGISTRY, "lorbedexgenetics");

    /** The empty allele; its dominance is below that of every real allele. */
    public static final DeferredHolder<RefAllele, RefAllele> NO_ALLELE = REFALLELES.register("no_allele", () -> new RefAllele(new AlleleType(), Integer.MIN_VALUE, 0.0f));

    /**
     * Splits each parent genome and joins the halves gene by gene: every locus has one slot per
     * parent, in the order the parents are given.
     */
    public static Map<Object, Locus> recombineGenomes(IRecombinableGenome... genomes) {
        Map<Object, Locus> result = new HashMap<>();
        for (int parent = 0; parent < genomes.length; parent++) {
            for (Map.Entry<Object, Locus> gene : genomes[parent].splitGenome().entrySet()) {
                result.computeIfAbsent(gene.getKey(), key -> new Locus(gene.getValue().getType(), genomes.length))
                        .setAllele(parent, gene.getValue().getAllele(0));
            }
        }
        return result;
    }

    /** The indices of the alleles with the highest dominance on the locus; all of them where several tie. */
    public static List<Integer> getDominantIndices(Locus locus) {
        List<Integer> dominant = new ArrayList<>();
        int highest = Integer.MIN_VALUE;
        for (int i = 0; i < locus.size(); i++) {
            int dominance = locus.getAllele(i).getRefAllele().getDominance();
            if (dominant.isEmpty() || dominance > highest) {
                dominant.clear();
                highest = dominance;
            }
            if (dominance == highest) {
                dominant.add(i);
            }
        }
        return dominant;
    }
}
