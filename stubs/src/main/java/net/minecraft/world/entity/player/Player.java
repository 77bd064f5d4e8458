// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
public class Player extends net.minecraft.world.entity.LivingEntity {
    public int f_36078_;
    public final java.util.List<String> chat = new java.util.ArrayList<>();
    public Player(net.minecraft.world.level.Level level) { super(EntityType.f_20532_, level); }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }
    /**
     * Records and prints; a real ServerPlayer sends it, honouring actionBar.
     */
    public void m_5661_(Component message, boolean actionBar) { chat.add(message.text()); System.out.println("[chat] " + message.text()); }
}
