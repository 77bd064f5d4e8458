/*
 * Client-bound class sync with the same decode and display mapping as SyncRawClassS2C. It differs
 * in three ways: a null name is sent as "", cursed client state is reset only when the class
 * actually changes, and switching into Artificer also resets Artificer transient state. The client
 * stores the raw name and forwards its display form to the class screen.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.client.OriginalsClientLifecycle;
import com.norrelio.originals.client.OriginalsClientState;
import com.norrelio.originals.client.OriginalsCursedClient;
import com.championscompendium.client.ClassGuiScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncRawClassV2S2C {
    private final String className;

    public SyncRawClassV2S2C(String className) {
        this.className = className;
    }

    public static void encode(SyncRawClassV2S2C msg, FriendlyByteBuf buf) {
        // A null name is encoded as "", so the client stores "" and the class screen receives "".
        buf.m_130070_(msg.className == null ? "" : msg.className);
    }

    public static SyncRawClassV2S2C decode(FriendlyByteBuf buf) {
        return new SyncRawClassV2S2C(buf.m_130277_());
    }

    public static void handle(SyncRawClassV2S2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            String previous = OriginalsClientState.getRawClass();
            // Only clear cooldowns when the class *actually* changes — not on every login/reconnect.
            if (!previous.isEmpty() && !previous.equalsIgnoreCase(msg.className)) {
                // Unlike SyncRawClassS2C, a resend of the same class on login or reconnect keeps
                // the cursed client state.
                OriginalsCursedClient.reset();
                // Artificer transient state is reset only when switching into Artificer from a
                // different known class; an Artificer resend leaves it untouched.
                if ("ARTIFICER".equalsIgnoreCase(msg.className)) {
                    OriginalsClientState.resetArtificerTransientState();
                }
                OriginalsClientLifecycle.clearClientActiveSkillSlots();
                OriginalsClientState.clearExpansionEquippedState();
                OriginalsClientLifecycle.resetAllCooldowns();
            }
            OriginalsClientState.setRawClass(msg.className);
            ClassGuiScreen.acceptSelectedClass(mapDisplayName(msg.className));
        }));
        context.setPacketHandled(true);
    }

    /**
     * Same mapping as SyncRawClassS2C: null gives "", the five names map case-insensitively, and
     * any other name passes through unchanged.
     */
    private static String mapDisplayName(String raw) {
        if (raw == null) return "";
        if ("HUNTER".equalsIgnoreCase(raw)) return "Hunter";
        if ("ARTIFICER".equalsIgnoreCase(raw)) return "Artificer";
        if ("NINJA".equalsIgnoreCase(raw)) return "Ninja";
        if ("CURSED".equalsIgnoreCase(raw)) return "The Cursed";
        if ("ECHO".equalsIgnoreCase(raw)) return "Echo";
        return raw;
    }
}
