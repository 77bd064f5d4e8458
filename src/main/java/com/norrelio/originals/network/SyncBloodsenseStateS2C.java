/*
 * Carries Bloodsense's cooldown and mark ticks from server to client. encode writes the two ints
 * in field order and decode reads them back in that order. handle stores the cooldown under
 * "ORIG_BLOODSENSE" in OriginalsClientLifecycle and the mark ticks in OriginalsClientState.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.client.OriginalsClientLifecycle;
import com.norrelio.originals.client.OriginalsClientState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound Bloodsense state: the cooldown and mark ticks left.
 */
public class SyncBloodsenseStateS2C {
    private final int cooldownTicks;
    private final int markTicks;

    public SyncBloodsenseStateS2C(int cooldownTicks, int markTicks) {
        this.cooldownTicks = cooldownTicks;
        this.markTicks = markTicks;
    }

    public static void encode(SyncBloodsenseStateS2C msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.cooldownTicks);
        buf.m_130130_(msg.markTicks);
    }

    public static SyncBloodsenseStateS2C decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first value read is the cooldown,
        // matching encode.
        return new SyncBloodsenseStateS2C(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(SyncBloodsenseStateS2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork defers the store to the main thread. DistExecutor skips it on a dedicated
        // server, which has no client state to update.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            OriginalsClientLifecycle.setCooldown("ORIG_BLOODSENSE", msg.cooldownTicks);
            OriginalsClientState.setBloodsenseMarkTicks(msg.markTicks);
        }));
        // Marked handled at once, even though the store may still be queued.
        context.setPacketHandled(true);
    }
}
