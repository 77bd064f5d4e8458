/*
 * Sends a player's corruption to the client, where handle stores it in OriginalsCursedClient on
 * the main thread. encode and decode write and read the single int.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.client.OriginalsCursedClient;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound Cursed state: the player's corruption.
 */
public class SyncCorruptionS2C {
    private final int corruption;

    public SyncCorruptionS2C(int corruption) {
        this.corruption = corruption;
    }

    public static void encode(SyncCorruptionS2C msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.corruption);
    }

    public static SyncCorruptionS2C decode(FriendlyByteBuf buf) {
        return new SyncCorruptionS2C(buf.m_130242_());
    }

    public static void handle(SyncCorruptionS2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Each sync overwrites the value. The class sync tests show a class change zeroing it
        // again on the client.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> OriginalsCursedClient.setCorruption(msg.corruption)));
        context.setPacketHandled(true);
    }
}
