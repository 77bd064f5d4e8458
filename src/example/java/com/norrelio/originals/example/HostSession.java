/*
 * Drives the mod without a game. loadMod repeats Forge's startup: it constructs OriginalsMod,
 * registers four subscriber classes on the mod bus or the Forge bus according to each class's
 * annotation, and posts the attribute event. main then logs a server player in, picks Hunter over
 * the channel, unlocks and equips Bloodsense, kills shadow clones to show the mark and the burst,
 * and renders one client frame with an altar in view. The tests share loadMod and spawnClone.
 */
package com.norrelio.originals.example;

import com.norrelio.originals.OriginalsMod;
import com.norrelio.originals.client.*;
import com.norrelio.originals.entity.*;
import com.norrelio.originals.network.*;
import com.norrelio.originals.server.*;
import com.championscompendium.world.block.ChampionsAltarBlock;

import java.util.List;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;

/** Plays the host, since no game can load the mod here: loads it as Forge would and plays a short session. */
public final class HostSession {
    private HostSession() {}

    /**
     * Set by the first loadMod call, so later calls return early. The tests call loadMod before
     * each test, so this matters there. The method is synchronized, so two threads cannot both
     * pass the check.
     */
    private static boolean loaded;

    // Forge constructs the mod, registers its subscribers on their buses and posts the attribute event, once.
    public static synchronized void loadMod() {
        if (loaded) return;
        loaded = true;
        new OriginalsMod();
        // Every listed class must carry @Mod.EventBusSubscriber. getAnnotation gives null for a
        // class without it, and the bus() call would then throw.
        for (Class<?> c : List.of(OriginalsAltarOverlay.class, OriginalsEntities.ModEvents.class, BloodsenseServer.class, OriginalsServerEvents.class)) {
            // The annotation on OriginalsServerEvents names no bus, so it gets Forge's default
            // (FORGE) and goes to MinecraftForge.EVENT_BUS.
            boolean modBus = c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBus ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
        }
        // Posted after the loop, so the subscribers registered above are there to receive it.
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
    }

    /**
     * Places a new clone at (x, 0, 0) in the player's level. Callers pick x so that distances
     * along one axis decide which clone is nearest.
     */
    public static ShadowCloneEntity spawnClone(ServerPlayer sp, double x) {
        ShadowCloneEntity clone = OriginalsEntities.SHADOW_CLONE.get().m_20615_(sp.m_9236_());
        clone.m_6034_(x, 0, 0);
        sp.m_9236_().m_7967_(clone);
        return clone;
    }

    public static void main(String[] args) {
        // Must come first: the channel sends below need the handlers that
        // OriginalsNetwork.register installs.
        loadMod();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer sp = new ServerPlayer(server);
        server.login(sp);
        // Sent in the client-to-server direction, as the client would. The first test shows this
        // stores the class, sets the class health and updates the client's copy.
        OriginalsNetwork.CHANNEL.sendTo(new ChooseExpansionClassC2S("Hunter"), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER);
        sp.m_6749_(30);
        // Unlocking costs 25 levels and is refused below 25. The Bloodsense tests show 30 becoming
        // 5 and 24 staying locked.
        BloodsenseServer.tryUnlock(sp);
        // Bloodsense marks on kills only while its slot key holds an accepted slot. The tests show
        // that slots 1 and 3 mark, while 0 and 4 do not.
        sp.getPersistentData().m_128469_("PlayerPersisted").m_128405_("CCX_SLOT_ORIG_BLOODSENSE", 1);
        System.out.println("Picked " + OriginalsClientState.getRawClass() + " (max health " + sp.m_21233_() + "), unlocked Bloodsense: "
                + BloodsenseServer.isUnlocked(sp) + ", levels left " + sp.f_36078_);

        // Killing the clone at 3 marks the nearest other clone, the one at 5. Killing that one
        // then bursts. The distances match the Bloodsense test, where these steps end with health
        // 14, the clone at 9 on 16, and a 500-tick cooldown.
        ShadowCloneEntity first = spawnClone(sp, 3), near = spawnClone(sp, 5), far = spawnClone(sp, 9);
        sp.m_21153_(10);
        first.m_6469_(new DamageSource(sp), 100);
        System.out.println("Killed a clone; the nearest other glows: " + (near.m_21124_(MobEffects.f_19619_) != null));
        near.m_6469_(new DamageSource(sp), 100);
        System.out.println("Killed the marked clone: health " + sp.m_21223_() + ", the far clone has " + far.m_21223_()
                + ", cooldown " + OriginalsClientLifecycle.getCooldown("ORIG_BLOODSENSE") + " ticks");

        Minecraft mc = Minecraft.m_91087_();
        // The frame needs a client level and a player in place before an altar can be set and
        // drawn.
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new Player(mc.f_91073_);
        // By the altar test's rule the item is drawn at the block's centre in x and z, so x 2.5
        // and z 1.5 here.
        mc.f_91073_.m_46597_(new BlockPos(2, 0, 1), new ChampionsAltarBlock().m_49966_());
        mc.renderFrame(new Camera(new Vec3(0, 1.6, 0)), 0);
        System.out.println("One frame draws the Hunter's item at " + mc.m_91291_().drawn.get(0).at() + " from the camera");
    }
}
