package net.minecraft.resources;

import java.util.function.BiFunction;

// Stand-in: Minecraft's Identifier (1.21.11), namespace:path.
public class Identifier {
    /**
     * This stub has no equals or hashCode, so ids compare by identity. Minecraft's compare
     * namespace and path.
     */
    private final String namespace, path;
    protected Identifier(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier parse(String id) { return parse(id, Identifier::new); }
    static Identifier parse(String id, BiFunction<String, String, Identifier> make) {
        int i = id.indexOf(':');
        return i < 0 ? make.apply("minecraft", id) : make.apply(id.substring(0, i), id.substring(i + 1));
    }
    @Override public String toString() { return namespace + ":" + path; }
}
