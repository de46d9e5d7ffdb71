package net.minecraft.resources;

/** Stand-in: Minecraft's Identifier (1.21.11): namespace:path. */
public class Identifier {
    private final String namespace, path;
    protected Identifier(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier parse(String id) {
        int i = id.indexOf(':');
        return i < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, i), id.substring(i + 1));
    }
    @Override public String toString() { return namespace + ":" + path; }
}
