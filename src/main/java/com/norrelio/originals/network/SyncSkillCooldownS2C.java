/*
 * Carries one skill's cooldown to the client as an id and the ticks left. send works out the ticks
 * from a map of end ticks per player, and handle stores them by id in OriginalsClientLifecycle.
 * The Arcane Turret, Echo Slash, Fear and Resentment server classes all sync through send.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.client.OriginalsClientLifecycle;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound cooldown of one expansion skill: its id and the ticks left.
 */
public class SyncSkillCooldownS2C {
    private final String skillId;
    private final int ticks;

    public SyncSkillCooldownS2C(String skillId, int ticks) {
        this.skillId = skillId;
        this.ticks = ticks;
    }

    /** Sends the ticks left of a cooldown kept as an end tick per player UUID. */
    public static void send(ServerPlayer sp, String skillId, Map<UUID, Long> cooldownUntil) {
        // A player without an entry counts as end tick 0, so remain is negative once game time
        // passes 0. An end of 1200 at time 1000 gives 200.
        long remain = cooldownUntil.getOrDefault(sp.m_20148_(), 0L) - sp.m_9236_().m_46467_();
        // Clamped at 0, so an expired or missing cooldown reaches the client as 0, the value the
        // class-change test expects. The int cast keeps only the low 32 bits of a larger
        // remainder.
        OriginalsNetwork.CHANNEL.sendTo(new SyncSkillCooldownS2C(skillId, (int) Math.max(0, remain)), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void encode(SyncSkillCooldownS2C msg, FriendlyByteBuf buf) {
        // The id goes first and the ticks after, and decode reads them in that order.
        buf.m_130070_(msg.skillId);
        buf.m_130130_(msg.ticks);
    }

    public static SyncSkillCooldownS2C decode(FriendlyByteBuf buf) {
        return new SyncSkillCooldownS2C(buf.m_130277_(), buf.m_130242_());
    }

    public static void handle(SyncSkillCooldownS2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> OriginalsClientLifecycle.setCooldown(msg.skillId, msg.ticks)));
        context.setPacketHandled(true);
    }
}
