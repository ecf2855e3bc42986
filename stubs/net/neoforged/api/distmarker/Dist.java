// Stand-in for the host (NeoForge): the side a class is for.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
