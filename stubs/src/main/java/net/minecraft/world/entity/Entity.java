// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private Vec3 pos = new Vec3(0, 0, 0);
    public Entity(Level level) { this.level = level; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 m_20182_() { return pos; }
    /**
     * Only stores the position; Minecraft's setPos also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) { pos = new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_)); }
    public double m_20238_(Vec3 o) { return Math.pow(pos.f_82479_ - o.f_82479_, 2) + Math.pow(pos.f_82480_ - o.f_82480_, 2) + Math.pow(pos.f_82481_ - o.f_82481_, 2); }
}
