// Stand-in for Forge's network event context; work runs at once on this one thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public record Context(net.minecraft.server.level.ServerPlayer getSender) {
        public void enqueueWork(Runnable task) { task.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
