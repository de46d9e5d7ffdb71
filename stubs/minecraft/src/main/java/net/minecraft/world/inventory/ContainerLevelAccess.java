package net.minecraft.world.inventory;

// Stand-in: Minecraft's ContainerLevelAccess; only NULL, tied to no block, which runs nothing.
public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() {};
    default void execute(Runnable action) {}
}
