// Replaces the genetics library (lorbedex.minecraft.fg): a registered allele of one gene.
package lorbedex.minecraft.fg.genetics;

public class RefAllele {
    private final AlleleType type;
    private final int dominance;
    /** Kept as given; nothing here reads it. */
    private final float value;

    public RefAllele(AlleleType type, int dominance, float value) {
        this.type = type;
        this.dominance = dominance;
        this.value = value;
    }

    /** The higher, the more dominant. */
    public int getDominance() {
        return dominance;
    }
}
