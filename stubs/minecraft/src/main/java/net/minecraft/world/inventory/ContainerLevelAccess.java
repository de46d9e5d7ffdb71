package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Stand-in: Minecraft's ContainerLevelAccess; NULL runs nothing.
public interface ContainerLevelAccess {
    /**
     * No create(level, pos) factory, unlike Minecraft.
     */
    ContainerLevelAccess NULL = new ContainerLevelAccess() { public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> f) { return Optional.empty(); } };
    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> f);
    default void execute(BiConsumer<Level, BlockPos> f) { evaluate((level, pos) -> { f.accept(level, pos); return pos; }); }
}
