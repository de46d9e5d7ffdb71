package net.minecraftforge.fml.common;

import java.lang.annotation.*;

// Stand-in: FML's @Mod, marking the class that the loader builds.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
