/*
 * Carries a client's class choice to the server and applies it there. decode reads one string, and
 * handle, on the server thread, enforces a switch cooldown, accepts only the five expansion class
 * names, and clears the old unlocks, expansion slots and equipped skills before storing the new
 * class. Each class branch sets a per-class attribute value at once and again on a later server
 * task, then skills and the raw class name are synced back to the client. allowReselect fills a
 * shared set that handle drains on the next accepted choice to keep the old unlocks. A malformed
 * payload decodes to an invalid message that handle ignores.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.server.ArtificerServer;
import com.norrelio.originals.server.CursedServer;
import com.norrelio.originals.server.EchoServer;
import com.norrelio.originals.server.FearServer;
import com.norrelio.originals.server.OriginalsServerEvents;
import com.norrelio.originals.server.ResentmentServer;
import com.championscompendium.common.AbilityData;
import com.championscompendium.common.ClassData;
import com.championscompendium.common.PlayerClass;
import com.championscompendium.network.RequestEquippedSkillsC2S;
import com.championscompendium.server.EquippedSkills;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChooseExpansionClassC2S {
    private static final Logger LOGGER = LogManager.getLogger();
    private final String className;
    /**
     * False only for a message built by decode after a read failure, and handle drops such
     * messages before doing anything else.
     */
    private final boolean valid;

    /** Players granted one class re-selection that keeps their previous class unlocks. */
    private static final Set<UUID> ALLOW_RESELECT = ConcurrentHashMap.newKeySet();

    /** Grants one class re-selection; {@link #handle} then skips clearing the previous class unlocks. */
    public static void allowReselect(ServerPlayer player) {
        // A null player is ignored, and the concurrent set lets this be called from any thread
        // while handle removes entries on the server thread.
        if (player != null) ALLOW_RESELECT.add(player.m_20148_());
    }

    /**
     * Each id becomes a persisted key "CCX_SLOT_" plus the id, zeroed by clearExpansionExtraSlots
     * on every accepted class change, so an expansion skill missing from this list keeps its slot
     * across classes.
     */
    private static final String[] EXPANSION_EXTRA_IDS = new String[] {
            "ORIG_WITHERING",
            "ORIG_BLOODSENSE",
            "ORIG_SURVIVOR",
            "ORIG_SMOKESCREEN",
            "ORIG_HUNTING_GROUND",
            "ORIG_CHOSEN_PREY",
            "ORIG_CONCUSS",
            "ORIG_ARCANE_TURRET",
            "ORIG_MAGITECH_SUPPLIER",
            "ORIG_SNIPER_TURRET",
            "ORIG_POWER_UP",
            "ORIG_FORCEFIELD",
            "ORIG_SHOCK_GRENADE",
            "ORIG_TELE_PAD",
            "ORIG_ANTI_GRAVITY_GRENADE",
            "ORIG_TECHNOBEAM",
            "ORIG_PROPULSION_BOOTS",
            "ORIG_MAGIMECH_SUIT",
            "ORIG_MAGITECH_BLASTER",
            "ORIG_KUNAI_TOSS",
            "ORIG_DIVE_ATTACK",
            "ORIG_SMOOTH_LANDING",
            "ORIG_BACKSWAY",
            "ORIG_SUBSTITUTE",
            "ORIG_SILENT_TAKEDOWN",
            "ORIG_CLIMBING_CLAWS",
            "ORIG_SHADOW_DANCE",
            "ORIG_PROJECTIONAL_LEAP",
            "ORIG_ECHO_SLASH",
            "ORIG_RECURSIVE_REWIND",
            "ORIG_ECHO_FEINT",
            "ORIG_REPOSITION",
            "ORIG_DISPLACE",
            "ORIG_PHASE",
            "ORIG_RELAY",
            "ORIG_PROLIFERATE",
            "ORIG_SHADOW_SHIFT",
            "ORIG_RESENTMENT",
            "ORIG_FURY",
            "ORIG_PAIN",
            "ORIG_RELIEF",
            "ORIG_PANIC",
            "ORIG_TRESPASS",
            "ORIG_HOPE",
            "ORIG_FEAR",
            "ORIG_DISTURBANCE",
            "ORIG_IGNITE",
            "ORIG_LAUNCH",
            "ORIG_FUEL"
    };

    /**
     * Messages built here are always marked valid; only the private constructor can produce an
     * invalid one.
     */
    public ChooseExpansionClassC2S(String className) {
        this(className, true);
    }

    private ChooseExpansionClassC2S(String className, boolean valid) {
        this.className = className;
        this.valid = valid;
    }

    public static void encode(ChooseExpansionClassC2S msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.className);
    }

    public static ChooseExpansionClassC2S decode(FriendlyByteBuf buf) {
        // Captured before reading so the warning reports the payload size even after a failed read
        // has consumed bytes.
        int readable = buf.readableBytes();
        try {
            return new ChooseExpansionClassC2S(buf.m_130277_());
        } catch (RuntimeException ex) {
            LOGGER.warn("Champions Originals: dropping malformed ChooseExpansionClassC2S payload ({} readable bytes)", readable, ex);
            // The empty name and the false flag make handle return on its first check, so a bad
            // payload changes no state.
            return new ChooseExpansionClassC2S("", false);
        }
    }

    public static void handle(ChooseExpansionClassC2S msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The sender is read on the network thread before the work is queued, and the queued task
        // runs on the server's main thread.
        ServerPlayer sender = context.getSender();
        context.enqueueWork(() -> {
            if (!msg.valid) return;
            if (sender == null) return;
            // The stored name is only trimmed, while norm is upper-cased with spaces turned into
            // underscores for the checks, for example " echo " gives name "echo" and norm "ECHO".
            String name = msg.className == null ? "" : msg.className.trim();
            String norm = name.toUpperCase().replace(' ', '_');
            long now = sender.m_9236_().m_46467_();
            long next = ClassData.getNextSwitchTicks(sender);
            if (now < next) {
                long remain = next - now;
                // Rounds remaining ticks up to whole seconds, for example 21 ticks gives
                // (21+19)/20 = 2 s and 20 ticks gives 1 s. The cooldown is checked before the
                // empty-name check, so even an empty request during cooldown gets this message.
                long secs = (remain + 19L) / 20L;
                sender.m_5661_(Component.m_237113_("You must wait " + secs + "s before switching class again."), false);
                return;
            }
            if (name.isEmpty()) return;
            if (!isExpansionClass(norm)) {
                // Only the UUID is logged, not the requested name.
                LOGGER.warn("Champions Originals: ignoring unknown class selection from {}", sender.m_20148_());
                return;
            }
            // Taken only once the request is accepted, so a refused one keeps the grant.
            boolean allow = ALLOW_RESELECT.remove(sender.m_20148_());
            PlayerClass old = ClassData.get(sender);
            // The previous class unlocks are cleared unless a reselect grant was consumed just
            // above; a player with no class yet skips this.
            if (old != null && !allow) {
                AbilityData.clearClassUnlocks(sender, old);
            }

            // Clear expansion-owned extra skill slots when leaving/changing class
            clearExpansionExtraSlots(sender);

            // Clear class-specific persisted keys
            EquippedSkills.clear(sender);

            // Stores the trimmed name in the case the client sent it, not norm.
            ClassData.setRaw(sender, name);
            // server-side reset of corruption state
            CursedServer.resetCorruption(sender);

            // Each branch writes a per-class value to the same attribute (Hunter 20, Artificer 18,
            // Ninja 14, Cursed 18, Echo 20) and lowers m_21223_ to m_21233_ when it exceeds it. A
            // second pass then runs as a task on sender.f_8924_; for Hunter it is repeated inline,
            // and the other branches call OriginalsServerEvents.
            if ("HUNTER".equals(norm)) {
                AttributeInstance inst = sender.m_21051_(Attributes.f_22276_);
                if (inst != null) {
                    inst.m_22100_(20.0D);
                    if (sender.m_21223_() > sender.m_21233_()) sender.m_21153_(sender.m_21233_());
                }
                sender.f_8924_.execute(() -> {
                    AttributeInstance inst2 = sender.m_21051_(Attributes.f_22276_);
                    if (inst2 != null) {
                        inst2.m_22100_(20.0D);
                        if (sender.m_21223_() > sender.m_21233_()) sender.m_21153_(sender.m_21233_());
                    }
                });
            } else if ("ARTIFICER".equals(norm)) {
                AttributeInstance inst = sender.m_21051_(Attributes.f_22276_);
                if (inst != null) {
                    inst.m_22100_(18.0D);
                    if (sender.m_21223_() > sender.m_21233_()) sender.m_21153_(sender.m_21233_());
                }
                // Reapply the exact Artificer health on a later server task
                sender.f_8924_.execute(() -> OriginalsServerEvents.forceArtificerHealthExact(sender));
                // Only the Artificer branch runs an extra server-side initialization after its
                // attribute is set.
                ArtificerServer.initialize(sender);
            } else if ("NINJA".equals(norm)) {
                AttributeInstance inst = sender.m_21051_(Attributes.f_22276_);
                if (inst != null) {
                    inst.m_22100_(14.0D);
                    if (sender.m_21223_() > sender.m_21233_()) sender.m_21153_(sender.m_21233_());
                }
                sender.f_8924_.execute(() -> OriginalsServerEvents.forceNinjaStatsExact(sender));
            } else if ("CURSED".equals(norm)) {
                AttributeInstance inst = sender.m_21051_(Attributes.f_22276_);
                if (inst != null) {
                    inst.m_22100_(18.0D);
                    if (sender.m_21223_() > sender.m_21233_()) sender.m_21153_(sender.m_21233_());
                }
                sender.f_8924_.execute(() -> OriginalsServerEvents.forceCursedHealthExact(sender));
            } else if ("ECHO".equals(norm)) {
                AttributeInstance inst = sender.m_21051_(Attributes.f_22276_);
                if (inst != null) {
                    inst.m_22100_(20.0D);
                    if (sender.m_21223_() > sender.m_21233_()) sender.m_21153_(sender.m_21233_());
                }
                sender.f_8924_.execute(() -> OriginalsServerEvents.forceEchoHealthExact(sender));
            }

            // Sync persisted slot assignments + active slots to the client
            RequestEquippedSkillsC2S.syncToClient(sender);

            // The class is announced with SyncRawClassV2S2C, whose client handler keeps cooldowns
            // when the name matches the class it already has.
            OriginalsNetwork.CHANNEL.sendTo(new SyncRawClassV2S2C(name), sender.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);

            // Cursed and Echo state is synced only after the class packet, so the client already
            // knows the new class when these arrive.
            if ("CURSED".equals(norm)) {
                CursedServer.sync(sender);
                ResentmentServer.sync(sender);
                FearServer.sync(sender);
            } else if ("ECHO".equals(norm)) {
                EchoServer.sync(sender);
            }

            // Set only on an accepted switch, so refused requests never restart the cooldown; 3600
            // ticks is 180 s at the 20 ticks per second used by the message above.
            ClassData.setNextSwitchTicks(sender, now + 3600L);
            OriginalsServerEvents.queueHealthReapply(sender, 10);
        });
        context.setPacketHandled(true);
    }

    /**
     * An exact match on the normalized name, so "the cursed" becomes "THE_CURSED" and is rejected;
     * only the bare class names pass.
     */
    private static boolean isExpansionClass(String norm) {
        return "HUNTER".equals(norm)
                || "ARTIFICER".equals(norm)
                || "NINJA".equals(norm)
                || "CURSED".equals(norm)
                || "ECHO".equals(norm);
    }

    /**
     * Zeroes every expansion slot key inside the PlayerPersisted compound, then puts the compound
     * back under the same key so the writes are stored whether or not the read returned the stored
     * instance.
     */
    private static void clearExpansionExtraSlots(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData().m_128469_("PlayerPersisted");
        for (String extraId : EXPANSION_EXTRA_IDS) {
            tag.m_128405_("CCX_SLOT_" + extraId, 0);
        }
        player.getPersistentData().m_128365_("PlayerPersisted", tag);
    }
}
