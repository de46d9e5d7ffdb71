package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.api.*;

// Stand-in: Fabric Loader: runs the main, then the client, entrypoints of each fabric.mod.json; once.
public final class Loader {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL u : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json")))
            try (Reader r = new InputStreamReader(u.openStream())) { entrypoints.add(JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints")); }
        // Client entrypoints always run here; Fabric Loader runs them only in a client
        // environment.
        for (String side : List.of("main", "client"))
            for (JsonObject e : entrypoints) if (e.has(side)) for (JsonElement c : e.getAsJsonArray(side)) {
                Object mod = Class.forName(c.getAsString()).getConstructor().newInstance();
                if (side.equals("main")) ((ModInitializer) mod).onInitialize(); else ((ClientModInitializer) mod).onInitializeClient();
            }
    }
}
