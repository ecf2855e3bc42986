// Replaces the genetics library (lorbedex.minecraft.fg): a registered allele of one gene.
package lorbedex.minecraft.fg.genetics;

public class RefAllele {
    private final int dominance;

    /** The gene and the value are taken as the mod passes them; nothing here reads them. */
    public RefAllele(AlleleType type, int dominance, float value) {
        this.dominance = dominance;
    }

    /** The higher, the more dominant. */
    public int getDominance() {
        return dominance;
    }
}
