// Stand-in for the host (NeoForge): the loader's handle on a loaded mod, which the mod does not read.
package net.neoforged.fml;

public class ModContainer {
}
