package net.minecraft.resources;

// Stand-in: Minecraft's ResourceLocation (1.20.1, 1.21.1), the older name of Identifier.
public class ResourceLocation extends Identifier {
    public ResourceLocation(String namespace, String path) { super(namespace, path); }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    /**
     * This stub checks no characters. Minecraft's parse throws on an invalid id.
     */
    public static ResourceLocation parse(String id) { return (ResourceLocation) Identifier.parse(id, ResourceLocation::new); }
}
