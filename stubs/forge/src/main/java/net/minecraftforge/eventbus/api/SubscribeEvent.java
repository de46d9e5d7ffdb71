package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

// Stand-in: Forge's @SubscribeEvent.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {}
