// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;
public class ServerGamePacketListenerImpl {
    public final net.minecraft.network.Connection f_9742_;
    public ServerGamePacketListenerImpl(net.minecraft.network.Connection c) { f_9742_ = c; }
}
