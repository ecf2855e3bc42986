// Stand-in for the host (Minecraft): a namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /** "namespace:path" back to an id, or null when the text is none. */
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        return colon > 0 && colon < id.length() - 1 ? new ResourceLocation(id.substring(0, colon), id.substring(colon + 1)) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
