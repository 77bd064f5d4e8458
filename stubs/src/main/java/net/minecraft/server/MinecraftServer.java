// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;
import net.minecraft.server.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    public MinecraftServer() { ServerLifecycleHooks.currentServer = this; }
    public ServerLevel m_129783_() { return overworld; }
    // Everything here runs on the server thread, where the game runs a task at once.
    public void execute(Runnable task) { task.run(); }
    public void login(ServerPlayer player) {
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // Only the game time advances; Minecraft also ticks every level's entities and blocks.
        overworld.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
