// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public long gameTime;
    public long m_46467_() { return gameTime; }
    /**
     * Unset positions give a null block here; Minecraft gives air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(null)); }
    public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public DamageSources m_269111_() { return new DamageSources(); }
    public void m_7967_(Entity e) { entities.add(e); }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        // Checks positions; Minecraft checks hitbox overlap.
        return entities.stream().filter(e -> e != except && box.contains(e.m_20182_()) && filter.test(e)).toList();
    }
}
