// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.util.UUID;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.Entity;
public class ServerLevel extends net.minecraft.world.level.Level {
    public int particlesSent;
    public Entity m_8791_(UUID id) { return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); }
    /**
     * Only counts; Minecraft sends the particles to nearby players.
     */
    public void m_8767_(DustParticleOptions p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particlesSent += count; }
}
