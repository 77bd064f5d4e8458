/*
 * Runs the mod's features end to end. Before each test the mod is loaded once, a fresh player logs
 * in on a new server, and client cooldowns are cleared. Tests send channel messages as either side
 * would, advance time with server.tick or by moving gameTime, and then check server data, client
 * state and drawn items. The persisted tag is placed under "PlayerPersisted", so tests can set
 * skill slots directly.
 */
package com.norrelio.originals;

import static org.junit.jupiter.api.Assertions.*;

import com.norrelio.originals.client.*;
import com.norrelio.originals.entity.*;
import com.norrelio.originals.example.HostSession;
import com.norrelio.originals.network.*;
import com.norrelio.originals.server.BloodsenseServer;
import com.championscompendium.client.ClassGuiScreen;
import com.championscompendium.common.*;
import com.championscompendium.network.RequestEquippedSkillsC2S;
import com.championscompendium.world.block.ChampionsAltarBlock;

import io.netty.buffer.Unpooled;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

/** The mod's jobs, run through the stand-in host: its channel, buses and server ticks. */
class OriginalsModTest {
    private MinecraftServer server;
    private ServerPlayer sp;
    /**
     * JUnit makes one instance per test, so each test gets its own slot tag.
     */
    private CompoundTag persisted = new CompoundTag();

    @BeforeEach
    void join() {
        HostSession.loadMod();
        server = new MinecraftServer();
        sp = new ServerPlayer(server);
        server.login(sp);
        sp.getPersistentData().m_128365_("PlayerPersisted", persisted);
        // Cooldowns are static client state, so earlier tests' values could otherwise satisfy
        // later assertions.
        OriginalsClientLifecycle.resetAllCooldowns();
    }

    /**
     * The assertions straight after each call show the handler has run by the time sendTo returns.
     */
    private void choose(String name) {
        OriginalsNetwork.CHANNEL.sendTo(new ChooseExpansionClassC2S(name), sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER);
    }

    private void toClient(Object msg) {
        OriginalsNetwork.CHANNEL.sendTo(msg, sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    private ShadowCloneEntity clone(double x) {
        return HostSession.spawnClone(sp, x);
    }

    private void kill(ShadowCloneEntity e) {
        e.m_6469_(new DamageSource(sp), 1000);
    }

    private static Integer cooldown(String id) {
        return OriginalsClientLifecycle.getCooldown(id);
    }

    @Test
    void choosingAClassStoresItSetsHealthAndSyncsTheClient() {
        // A base class with its unlocks, a Fear slot and a corruption of 7 are set first, so the
        // test can see each one cleared.
        ClassData.setRaw(sp, "MAGE");
        AbilityData.unlock(sp, PlayerClass.MAGE);
        persisted.m_128405_("CCX_SLOT_ORIG_FEAR", 2);
        toClient(new SyncCorruptionS2C(7));
        // Surrounding spaces are dropped, and the name is stored as "Cursed".
        choose(" Cursed ");
        assertEquals(0, OriginalsCursedClient.getCorruption());
        assertEquals("Cursed", ClassData.getRaw(sp));
        // 18 is the CURSED entry in OriginalsServerEvents' table.
        assertEquals(18, sp.m_21223_());
        assertEquals(0, persisted.m_128451_("CCX_SLOT_ORIG_FEAR"));
        assertEquals("Cursed", OriginalsClientState.getRawClass());
        // The base mod's screen receives the class with "The " in front.
        assertEquals("The Cursed", ClassGuiScreen.selectedClass);
        // Both Cursed cooldowns must have been synced as 0. A null for either would throw on
        // unboxing.
        assertEquals(0, cooldown("ORIG_RESENTMENT") + cooldown("ORIG_FEAR"));
        // The server's time is 0 here, so the next switch is allowed at 3600.
        assertEquals(3600, ClassData.getNextSwitchTicks(sp));
        assertFalse(AbilityData.hasClassUnlocks(sp, PlayerClass.MAGE));

        String[] names = {"Hunter", "Artificer", "Ninja", "Echo"};
        float[] health = {20, 18, 14, 20};
        for (int i = 0; i < 4; i++) {
            // Max health is set to 1 first, so each assertion shows the choice itself set the
            // value.
            sp.m_21051_(Attributes.f_22276_).m_22100_(1);
            // Clears the wait, so each class in turn is accepted.
            ClassData.setNextSwitchTicks(sp, 0);
            choose(names[i]);
            assertEquals(health[i], sp.m_21233_(), names[i]);
        }
        assertEquals(0, cooldown("ORIG_ECHO_SLASH"));
    }

    @Test
    void refusedSwitchesChangeNothing() {
        choose("Ninja");
        // 3579 ticks into the 3600-tick wait leave 21 ticks. The message says 2s, so the seconds
        // are rounded up.
        server.m_129783_().gameTime += 3579;
        choose("Echo");
        assertEquals(List.of("You must wait 2s before switching class again."), sp.chat);
        // Id 0 selects the class choice, followed by a name that claims five bytes but supplies
        // one. The class stays unchanged and no further chat line appears.
        FriendlyByteBuf malformed = new FriendlyByteBuf(Unpooled.buffer().writeByte(0).writeByte(5).writeByte('E'));
        OriginalsNetwork.CHANNEL.receive(malformed, sp.f_8906_.f_9742_, NetworkDirection.PLAY_TO_SERVER);
        assertEquals(1, sp.chat.size());
        // 21 more ticks reach 3600, when a switch is allowed again. Even so, a blank name and an
        // unknown one are refused, and the class and the wait stay as they were.
        server.m_129783_().gameTime += 21;
        choose("  ");
        choose("Wizard");
        assertEquals("Ninja", ClassData.getRaw(sp));
        assertEquals(3600, ClassData.getNextSwitchTicks(sp));
    }

    @Test
    void aGrantedReselectKeepsTheOldUnlocksOnce() {
        // "Wizard" is refused between the two steps, and only a pass with the grant keeps the MAGE
        // unlocks. The second pass gives no grant, so its cleared unlocks show the first grant was
        // used up by that switch.
        for (boolean kept : new boolean[] {true, false}) {
            ClassData.setRaw(sp, "MAGE");
            // Without this, the wait set by the first pass's switch would refuse the second pass's
            // choice.
            ClassData.setNextSwitchTicks(sp, 0);
            AbilityData.unlock(sp, PlayerClass.MAGE);
            if (kept) ChooseExpansionClassC2S.allowReselect(sp);
            choose("Wizard");
            choose("Echo");
            assertEquals(kept, AbilityData.hasClassUnlocks(sp, PlayerClass.MAGE));
        }
    }

    @Test
    void classHealthComesBackAfterItsTicksAndTheClassIsSentOnLogin() {
        choose("Ninja");
        // Raised after the choice, so only the queued reapply can bring the values back down.
        sp.m_21051_(Attributes.f_22276_).m_22100_(40);
        sp.m_21153_(40);
        // Nine ticks leave the value untouched and the tenth applies, so the reapply was due ten
        // ticks after the choice.
        for (int i = 0; i < 9; i++) server.tick();
        assertEquals(40, sp.m_21233_());
        server.tick();
        // Health 40 is cut to the new max of 14.
        assertEquals(14, sp.m_21223_());

        ServerPlayer other = new ServerPlayer(server);
        // The class is stored before login, so the login handler has a value to send.
        ClassData.setRaw(other, "Echo");
        server.login(other);
        assertEquals("Echo", OriginalsClientState.getRawClass());
    }

    /**
     * Sends one sync, then reads four client values in a fixed order: the Bloodsense cooldown, the
     * mark ticks, the corruption and the Fear slot.
     */
    private List<Object> clientStateAfter(Object sync) {
        toClient(sync);
        return Arrays.asList(cooldown("ORIG_BLOODSENSE"), OriginalsClientState.getBloodsenseMarkTicks(),
                OriginalsCursedClient.getCorruption(), RequestEquippedSkillsC2S.clientSlots.m_128451_("CCX_SLOT_ORIG_FEAR"));
    }

    /**
     * Sets a class, then gives each of the four values a non-zero setting, so the following sync
     * shows which ones it clears.
     */
    private void giveClientState(Object sync) {
        toClient(sync);
        toClient(new SyncBloodsenseStateS2C(100, 50));
        toClient(new SyncCorruptionS2C(7));
        RequestEquippedSkillsC2S.clientSlots.m_128405_("CCX_SLOT_ORIG_FEAR", 1);
    }

    @Test
    void classSyncClearsTheClientOnlyOnARealChange() {
        giveClientState(new SyncRawClassV2S2C("Hunter"));
        // The same class in another case keeps all four values, so the comparison ignores case.
        assertEquals(Arrays.asList(100, 50, 7, 1), clientStateAfter(new SyncRawClassV2S2C("hunter")));
        // A new class clears all four. The cooldown entry is removed, hence null rather than 0.
        assertEquals(Arrays.asList(null, 0, 0, 0), clientStateAfter(new SyncRawClassV2S2C("Artificer")));
        assertEquals("Artificer", ClassGuiScreen.selectedClass);
    }

    @Test
    void olderClassSyncClearsTheCursedStateOnEverySync() {
        giveClientState(new SyncRawClassS2C("Ninja"));
        // The older sync zeroes corruption even when the class is unchanged, but keeps the other
        // three values.
        assertEquals(Arrays.asList(100, 50, 0, 1), clientStateAfter(new SyncRawClassS2C("NINJA")));
        assertEquals(Arrays.asList(null, 0, 0, 0), clientStateAfter(new SyncRawClassS2C("Echo")));
    }

    @Test
    void altarOverlayDrawsTheClassItemAboveAltarsInReach() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new Player(mc.f_91073_);
        // This altar is drawn at x 3.5, z -3.5, its block centre. The one at (17,0,0) is out of
        // reach and never drawn.
        mc.f_91073_.m_46597_(new BlockPos(3, 1, -4), new ChampionsAltarBlock().m_49966_());
        mc.f_91073_.m_46597_(new BlockPos(17, 0, 0), new ChampionsAltarBlock().m_49966_());
        // Keys use the case in which each class is set below. Echo and the empty class have no
        // item, so nothing is drawn for them.
        Map<String, Item> items = Map.of("hunter", Items.f_42350_, "ARTIFICER", Items.f_42105_, "Ninja", Items.f_42707_, "cursed", Items.f_220194_);
        for (String cls : List.of("hunter", "ARTIFICER", "Ninja", "cursed", "Echo", "")) {
            OriginalsClientState.setRawClass(cls);
            // The list keeps draws across frames, so it is cleared before each frame.
            mc.m_91291_().drawn.clear();
            mc.renderFrame(new Camera(new Vec3(0, 0, 0)), 0);
            var drawn = mc.m_91291_().drawn;
            assertEquals(items.containsKey(cls) ? 1 : 0, drawn.size(), cls);
            if (drawn.isEmpty()) continue;
            assertSame(items.get(cls), drawn.get(0).stack().m_41720_());
            assertEquals(3.5f, drawn.get(0).at().x, 1e-4);
            assertEquals(-3.5f, drawn.get(0).at().z, 1e-4);
        }
    }

    @Test
    void shadowCloneIsRegisteredWithItsAttributes() {
        // Registered under the mod id with the name shadow_clone. The default attributes give each
        // clone 20 max health.
        assertSame(OriginalsEntities.SHADOW_CLONE.get(), ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(OriginalsMod.MOD_ID, "shadow_clone")));
        assertEquals(20, clone(1).m_21233_());
    }

    @Test
    void bloodsenseMarksOnAKillAndBurstsOnTheMarkedOne() {
        // 24 levels are refused. 30 then unlock at a cost of 25, leaving 5.
        sp.f_36078_ = 24;
        BloodsenseServer.tryUnlock(sp);
        assertFalse(BloodsenseServer.isUnlocked(sp));
        sp.f_36078_ = 30;
        BloodsenseServer.tryUnlock(sp);
        assertTrue(BloodsenseServer.isUnlocked(sp));
        assertEquals(5, sp.f_36078_);

        // Each kill below is of a fresh clone at 3, whose nearest living neighbour is the clone at
        // 5.
        ShadowCloneEntity marked = clone(5), near = clone(9), big = clone(8);
        // Slots 0 and 4 leave the kill unmarked and slot 3 marks, so only some slot numbers count
        // as equipped.
        for (int slot : new int[] {0, 4, 3}) {
            persisted.m_128405_("CCX_SLOT_ORIG_BLOODSENSE", slot);
            kill(clone(3));
            assertEquals(slot == 3, marked.m_21124_(MobEffects.f_19619_) != null, "slot " + slot);
        }
        // The mark lasts 140 ticks on the clone, and the client is sent the same count.
        assertEquals(140, marked.m_21124_(MobEffects.f_19619_).m_19557_());
        assertEquals(140, OriginalsClientState.getBloodsenseMarkTicks());

        big.m_21051_(Attributes.f_22276_).m_22100_(200);
        big.m_21153_(200);
        sp.m_21153_(10);
        // Bursting the marked clone heals the player by 4 (10 to 14). It takes 4 from the clone at
        // 9 and 20 from the 200-health clone at 8, and starts a 500-tick cooldown.
        kill(marked);
        assertEquals(14, sp.m_21223_());
        assertEquals(16, near.m_21223_());
        assertEquals(180, big.m_21223_());
        assertEquals(500, cooldown("ORIG_BLOODSENSE"));
        // During the cooldown, a kill marks nothing.
        kill(clone(3));
        assertNull(big.m_21124_(MobEffects.f_19619_));
        // reset ends the cooldown, so the next kill marks again. With the clone at 5 gone, the
        // nearest is now the clone at 8.
        BloodsenseServer.reset(sp);
        kill(clone(3));
        assertNotNull(big.m_21124_(MobEffects.f_19619_));
    }

    @Test
    void bloodsenseMarkEndsOnTheTickAfterItsWindowAndResetClearsIt() {
        // 25 levels are exactly the cost.
        sp.f_36078_ = 25;
        BloodsenseServer.tryUnlock(sp);
        persisted.m_128405_("CCX_SLOT_ORIG_BLOODSENSE", 1);
        ShadowCloneEntity target = clone(5);
        kill(clone(3));
        // 141 ticks run one past the 140-tick window. The mark has then lapsed on the server, so
        // reset no longer removes the effect from this clone.
        for (int i = 0; i < 141; i++) server.tick();
        BloodsenseServer.reset(sp);
        assertNotNull(target.m_21124_(MobEffects.f_19619_));

        // A fresh mark is removed by reset. reset also sends 0 for the client's mark ticks and
        // cooldown, replacing the 9s sent just before.
        kill(clone(3));
        toClient(new SyncBloodsenseStateS2C(9, 9));
        BloodsenseServer.reset(sp);
        assertNull(target.m_21124_(MobEffects.f_19619_));
        assertEquals(0, OriginalsClientState.getBloodsenseMarkTicks());
        assertEquals(0, cooldown("ORIG_BLOODSENSE"));
    }
}
