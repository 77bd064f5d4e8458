/*
 * Runs a kill-triggered ability for players who have unlocked it and equipped it in slots 1 to 3.
 * A qualifying kill puts an effect on the nearest other living entity and records it as that
 * player's mark. Killing the marked entity before the mark expires heals the player, damages
 * living entities around the corpse and starts a cooldown. Two static maps keyed by player UUID
 * hold this state. The server tick drops expired marks, reset clears a player's entries, and each
 * change is sent to that player's client.
 */
package com.norrelio.originals.server;

import com.norrelio.originals.network.OriginalsNetwork;
import com.norrelio.originals.network.SyncBloodsenseStateS2C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.joml.Vector3f;

/**
 * Bloodsense: a kill marks the nearest living entity; killing the marked target heals 4 HP,
 * damages everything nearby and starts a cooldown.
 */
@Mod.EventBusSubscriber
public final class BloodsenseServer {
    private BloodsenseServer() {}

    private static final String NBT_UNLOCK = "CE_Orig_BloodsenseUnlocked";
    private static final String EXTRA_ID = "ORIG_BLOODSENSE";

    private static final int COST_LEVELS = 25; // unlock cost in experience levels
    /**
     * 7 seconds at 20 ticks per second is 140 ticks, added to the current level time when a mark
     * is made.
     */
    private static final int MARK_TICKS = 7 * 20; // 7s mark/hunt window
    /**
     * 25 seconds at 20 ticks per second is 500 ticks; while it runs, no new marks are made.
     */
    private static final int COOLDOWN_TICKS = 25 * 20; // 25s cooldown

    // Data models
    private static final Map<UUID, Long> cooldownUntil = new HashMap<>();
    private static final Map<UUID, MarkData> marks = new HashMap<>(); // attacker UUID -> active mark

    // Burst damage tuning
    private static final float BURST_DAMAGE_RATIO = 0.20F; // 20% of target max HP as splash damage
    /**
     * A target with 30 max health takes 30 × 0.20 = 6, while one with 200 takes min(40, 20) = 20.
     */
    private static final float BURST_DAMAGE_CAP = 20F; // cap the area damage

    /**
     * Holds one mark as the victim's UUID and the last tick on which killing it still triggers the
     * burst.
     */
    private static final class MarkData {
        final UUID targetId;
        final long expiresAt;
        MarkData(UUID targetId, long expiresAt) { this.targetId = targetId; this.expiresAt = expiresAt; }
    }

    public static boolean isUnlocked(ServerPlayer sp) {
        CompoundTag tag = sp.getPersistentData().m_128469_("PlayerPersisted");
        return tag.m_128471_(NBT_UNLOCK);
    }

    public static void tryUnlock(ServerPlayer sp) {
        if (isUnlocked(sp)) return;
        // Both checks come before the cost is taken, so an already unlocked player or one below 25
        // levels is left unchanged.
        if (sp.f_36078_ < COST_LEVELS) return;
        sp.m_6749_(-COST_LEVELS);
        CompoundTag persisted = sp.getPersistentData();
        CompoundTag tag = persisted.m_128469_("PlayerPersisted");
        tag.m_128379_(NBT_UNLOCK, true);
        persisted.m_128365_("PlayerPersisted", tag);
    }

    private static boolean isEquipped(ServerPlayer sp) {
        CompoundTag persisted = sp.getPersistentData();
        CompoundTag tag = persisted.m_128469_("PlayerPersisted");
        // The slot key is built from EXTRA_ID, and any stored value outside 1 to 3 counts as not
        // equipped.
        int slot = tag.m_128451_("CCX_SLOT_" + EXTRA_ID);
        return slot >= 1 && slot <= 3; // equipped in one of slots 1-3
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        // Only deaths whose source resolves to a server player are handled, so other kills are
        // ignored.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer sp)) return;
        if (!isUnlocked(sp)) return;
        if (!isEquipped(sp)) return;
        ServerLevel level = sp.m_284548_();
        long now = level.m_46467_();

        long cd = cooldownUntil.getOrDefault(sp.m_20148_(), 0L);

        // Killing the marked target within the mark window triggers the burst
        MarkData md = marks.get(sp.m_20148_());
        // The burst path does not read the cooldown, so a mark made before the cooldown started
        // can still be cashed in. The comparison is inclusive, matching the tick handler, which
        // removes a mark only once now exceeds expiresAt.
        if (md != null && now <= md.expiresAt && event.getEntity() != null && event.getEntity().m_20148_().equals(md.targetId)) {
            // Heal 2 hearts
            sp.m_21153_(Math.min(sp.m_21233_(), sp.m_21223_() + 4f));
            // Area damage
            Vec3 pos = event.getEntity().m_20182_();
            // The box is 10 by 10 blocks around the corpse and runs from 1 below to 3 above it.
            AABB blast = new AABB(pos.f_82479_ - 5, pos.f_82480_ - 1, pos.f_82481_ - 5, pos.f_82479_ + 5, pos.f_82480_ + 3, pos.f_82481_ + 5);
            // The killer is excluded by the predicate, while every other living entity in the box,
            // whatever its type, takes damage.
            for (Entity e : level.m_6249_((Entity) null, blast, en -> en instanceof LivingEntity && en != sp)) {
                LivingEntity target = (LivingEntity) e;
                float burstDamage = Math.min(target.m_21233_() * BURST_DAMAGE_RATIO, BURST_DAMAGE_CAP);
                target.m_6469_(level.m_269111_().m_269425_(), burstDamage);
            }
            // Visual: red particles
            spawnRedParticles(level, pos, 40);
            // Set cooldown
            cooldownUntil.put(sp.m_20148_(), now + COOLDOWN_TICKS);
            // The mark is consumed, so a second death of the same UUID cannot fire the burst
            // again.
            marks.remove(sp.m_20148_());
            // Sync
            OriginalsNetwork.CHANNEL.sendTo(new SyncBloodsenseStateS2C(COOLDOWN_TICKS, 0), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
            // Returning here keeps the burst kill from also creating a new mark.
            return;
        }

        // Otherwise mark the living entity closest to the kill location
        if (now < cd) return; // cooldown blocks new marks
        LivingEntity slain = event.getEntity();
        // Without a dead entity, the search centres on the killer instead.
        Vec3 center = slain != null ? slain.m_20182_() : sp.m_20182_();
        double bestDist2 = Double.MAX_VALUE; LivingEntity nearest = null;
        // The search box is 40 by 10 by 40 blocks, and the squared distance keeps the closest
        // match without a square root.
        AABB search = new AABB(center.f_82479_ - 20, center.f_82480_ - 5, center.f_82481_ - 20, center.f_82479_ + 20, center.f_82480_ + 5, center.f_82481_ + 20);
        // The victim is excluded so the mark never lands on the entity that just died.
        for (Entity e : level.m_6249_((Entity) null, search, en -> en instanceof LivingEntity && en != sp && en != slain)) {
            double d2 = e.m_20238_(center);
            if (d2 < bestDist2) { bestDist2 = d2; nearest = (LivingEntity) e; }
        }
        if (nearest != null) {
            nearest.m_7292_(new MobEffectInstance(MobEffects.f_19619_, MARK_TICKS, 0, false, false));
            // A new mark replaces any earlier one for this player, so each player has at most one
            // mark.
            marks.put(sp.m_20148_(), new MarkData(nearest.m_20148_(), now + MARK_TICKS));
            // The cooldown sent is clamped at zero so the client never receives a negative
            // remaining time.
            OriginalsNetwork.CHANNEL.sendTo(new SyncBloodsenseStateS2C((int) Math.max(0, cooldownUntil.getOrDefault(sp.m_20148_(), 0L) - now), MARK_TICKS), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Handles only the END phase, so expiry runs once per server tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (marks.isEmpty()) return;
        long now = ServerLifecycleHooks.getCurrentServer().m_129783_().m_46467_();
        // Expire marks
        List<UUID> remove = new ArrayList<>();
        // Keys are collected first and removed in a second loop, because removing from a HashMap
        // while iterating its entry set throws ConcurrentModificationException.
        for (Map.Entry<UUID, MarkData> e : marks.entrySet()) if (now > e.getValue().expiresAt) remove.add(e.getKey());
        for (UUID id : remove) marks.remove(id);
    }

    private static void spawnRedParticles(ServerLevel level, Vec3 pos, int count) {
        // Spawn a small cluster of red dust particles
        DustParticleOptions red = new DustParticleOptions(new Vector3f(1f, 0f, 0f), 1f);
        // Each pass sends one particle at a random offset from pos, so the count from onKill gives
        // 40 sends.
        for (int i = 0; i < count; i++) {
            double ox = level.f_46441_.m_188500_() - 0.5;
            double oy = level.f_46441_.m_188500_();
            double oz = level.f_46441_.m_188500_() - 0.5;
            level.m_8767_(red, pos.f_82479_ + ox, pos.f_82480_ + oy, pos.f_82481_ + oz, 1, 0, 0, 0, 0);
        }
    }

    // Clears the player's cooldown and mark, and syncs the cleared state
    public static void reset(ServerPlayer sp) {
        UUID id = sp.m_20148_();
        cooldownUntil.remove(id);
        // The removed mark is used to strip the mark's effect from its target, if that target is
        // found as a living entity in the player's level.
        MarkData md = marks.remove(id);
        if (md != null) {
            ServerLevel level = sp.m_284548_();
            Entity e = level.m_8791_(md.targetId);
            if (e instanceof LivingEntity le) {
                le.m_21195_(MobEffects.f_19619_);
            }
        }
        // A zero cooldown and zero mark are sent even when nothing was stored, so the client's
        // display is always cleared.
        OriginalsNetwork.CHANNEL.sendTo(new SyncBloodsenseStateS2C(0, 0), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
