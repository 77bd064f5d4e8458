/*
 * Sets a player's max-health attribute to a fixed value per class, and can set it again a given
 * number of ticks later. It also sends the client its class at login. The force methods apply at
 * once. queueHealthReapply records a due tick, and the end-phase server tick applies the health of
 * whatever class the player holds by then and drops the entry. Both handlers are on the Forge bus.
 */
package com.norrelio.originals.server;

import com.norrelio.originals.network.OriginalsNetwork;
import com.norrelio.originals.network.SyncRawClassV2S2C;
import com.championscompendium.common.ClassData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Exact class health, applied now and again later, and the class sync after login.
 */
@Mod.EventBusSubscriber
public final class OriginalsServerEvents {
    private OriginalsServerEvents() {}

    /**
     * Holds the player itself, because the tick handler works only from this map and would
     * otherwise have to look the player up.
     */
    private record Reapply(ServerPlayer player, long atTick) {}

    /**
     * One entry per UUID, so queueing again replaces the earlier due tick.
     */
    private static final Map<UUID, Reapply> reapplies = new HashMap<>();

    /**
     * Keys are upper case. reapplyHealth upper-cases the stored name, so "Ninja" finds 14.
     */
    private static final Map<String, Double> CLASS_HEALTH = Map.of("HUNTER", 20.0D, "ARTIFICER", 18.0D, "NINJA", 14.0D, "CURSED", 18.0D, "ECHO", 20.0D);

    public static void forceArtificerHealthExact(ServerPlayer sp) { setExactHealth(sp, CLASS_HEALTH.get("ARTIFICER")); }

    public static void forceNinjaStatsExact(ServerPlayer sp) { setExactHealth(sp, CLASS_HEALTH.get("NINJA")); }

    public static void forceCursedHealthExact(ServerPlayer sp) { setExactHealth(sp, CLASS_HEALTH.get("CURSED")); }

    public static void forceEchoHealthExact(ServerPlayer sp) { setExactHealth(sp, CLASS_HEALTH.get("ECHO")); }

    /**
     * Due at the current game time plus ticks. The health test sees nothing after nine server
     * ticks and the reapply on the tenth.
     */
    public static void queueHealthReapply(ServerPlayer sp, int ticks) {
        reapplies.put(sp.m_20148_(), new Reapply(sp, sp.m_9236_().m_46467_() + ticks));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acts only in the END phase, so it runs once per tick. An empty map skips the time
        // lookup.
        if (event.phase != TickEvent.Phase.END || reapplies.isEmpty()) return;
        long now = ServerLifecycleHooks.getCurrentServer().m_129783_().m_46467_();
        // Each due entry is reapplied and removed in place. Entries not yet due return false and
        // stay.
        reapplies.values().removeIf(r -> {
            // A tick equal to atTick counts as due.
            if (now < r.atTick()) return false;
            reapplyHealth(r.player());
            return true;
        });
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // A later test logs in a second player stored as "Echo" and sees the client's class become
        // "Echo".
        if (event.getEntity() instanceof ServerPlayer sp) {
            OriginalsNetwork.CHANNEL.sendTo(new SyncRawClassV2S2C(ClassData.getRaw(sp)), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    private static void reapplyHealth(ServerPlayer sp) {
        String raw = ClassData.getRaw(sp);
        // A player with no class, or with a name missing from the table (a base class such as
        // MAGE), is left unchanged.
        Double maxHealth = raw == null ? null : CLASS_HEALTH.get(raw.toUpperCase());
        if (maxHealth != null) setExactHealth(sp, maxHealth);
    }

    private static void setExactHealth(ServerPlayer sp, double maxHealth) {
        AttributeInstance inst = sp.m_21051_(Attributes.f_22276_);
        if (inst == null) return;
        inst.m_22100_(maxHealth);
        // Health above the new max is cut down to it. Health 40 with a new max of 14 becomes 14,
        // and lower health is kept.
        if (sp.m_21223_() > sp.m_21233_()) sp.m_21153_(sp.m_21233_());
    }
}
