/*
 * Drives the backpack plugin through the stub server and checks the results in inventory slots,
 * chat messages and items lying in the world. Each test first gets a fresh server over a temporary
 * folder and a player holding the given permissions, through load or wearing; server is unset
 * until then. The tests then run /backpack commands or fire events at the plugin. lockedFrom finds
 * where the run of barrier items at the top of slots 0–35 begins, which is how the tests measure
 * how many slots a backpack unlocks.
 */
package backpack.main;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.StubPlayer;
import stub.StubServer;

public class BackpackTest {

	/**
	 * StubPlayer.setItem stores a clone, so putting this one shared stack into many slots never
	 * links those slots together.
	 */
	private static final ItemStack DIRT = new ItemStack(Material.DIRT);
	/**
	 * BAG is the show() text of the leather backpack; MSG1 is what messages.toString() gives after
	 * exactly one message.
	 */
	private static final String BAG = "LEATHER_CHESTPLATE §6Сумка [9]", MSG1 = "[§cСнимите рюкзак командой]";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StubServer server;

	/**
	 * Each call builds a new server over the temp folder, so a config file written before the
	 * call, as in armorsEntriesAreParsed, is the one the plugin's onEnable finds.
	 */
	private StubPlayer load(String... permissions) throws Exception {
		server = new StubServer(folder.getRoot());
		server.load();
		return new StubPlayer(server, permissions);
	}

	/**
	 * get puts the leather bag in slot 0, which StubPlayer treats as the main hand, so the bare
	 * /backpack that follows puts it on.
	 */
	private StubPlayer wearing() throws Exception { //В сумке (+9 слотов)
		StubPlayer p = load("backpack.get", "backpack.wear", "backpack.bypass");
		server.run(p, "/backpack get");
		server.run(p, "/backpack");
		return p;
	}

	/**
	 * Walks down from slot 35 while slots hold barriers, then rejects any barrier below that run;
	 * barriers in slots 18–35 alone give 18, and no barriers at all give 36.
	 */
	private static int lockedFrom(StubPlayer p) { //Начало барьеров; -1, если барьер есть и ниже
		int from = 36;
		while (from > 0 && barrier(p.getItem(from - 1))) {from--;}
		for (int i = 0; i < from; i++) {
			if (barrier(p.getItem(i))) {return -1;}
		}
		return from;
	}

	private static boolean barrier(ItemStack item) {return item != null && item.getType() == Material.BARRIER;}

	/**
	 * Gives null for an empty slot, otherwise the type, display name and lore list joined by
	 * spaces, such as "DIAMOND_CHESTPLATE  [1]" when the name is empty.
	 */
	private static String show(ItemStack item) {
		return item == null ? null : item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
	}

	/**
	 * Lists the types of the items lying in the world in drop order, as a string such as "[DIRT]".
	 */
	private String world() {
		List<Material> types = new ArrayList<Material>();
		for (Item item : server.items) {types.add(item.getItemStack().getType());}
		return types.toString();
	}

	/**
	 * Returns the same event so that a test can check isCancelled once every handler has run.
	 */
	private <E extends org.bukkit.event.Event> E fire(E event) {
		server.fire(event);
		return event;
	}

	@Test
	public void getGivesEveryBackpack() throws Exception {
		StubPlayer p = load("backpack.get");
		server.run(p, "/backpack get");
		assertEquals(BAG, show(p.getItem(0)));
		assertEquals("IRON_CHESTPLATE §bРюкзак [18]", show(p.getItem(1)));
	}

	@Test
	public void wearPutsOnBackpackInHand() throws Exception {
		StubPlayer p = load("backpack.get", "backpack.wear");
		server.run(p, "/backpack get");
		// The dirt already worn in the chest slot has to end up in the world, as the world() check
		// below shows.
		p.setChestplate(DIRT);
		server.run(p, "/backpack");
		assertEquals(BAG, show(p.getChestplate()));
		assertEquals(Material.AIR, p.getItemInMainHand().getType());
		// Without a backpack, barriers start at slot 9; the [9] bag unlocks nine more slots, so
		// its barriers start at 18.
		assertEquals(18, lockedFrom(p));
		assertEquals("[DIRT]", world());
		server.run(p, "/backpack");
		// This non-player sender passes its messages on to p, so its refusal and the usage line
		// that PluginCommand sends after a false return both land in p.messages.
		server.run(new CommandSender() {
			public void sendMessage(String message) {p.sendMessage(message);}

			public boolean hasPermission(String name) {return true;}
		}, "/backpack");
		assertEquals("[§cВозьмите рюкзак в руку, You are not a player, /backpack [get|un]]", p.messages.toString());
	}

	@Test
	public void unTakesBackpackOff() throws Exception {
		StubPlayer p = wearing();
		// Slot 10 lies inside the bag's extra slots, so this dirt has to be dropped into the world
		// when the bag comes off.
		p.setItem(10, DIRT);
		server.run(p, "/backpack un");
		assertNull(p.getChestplate());
		assertEquals(BAG, show(p.getItem(0)));
		assertEquals(9, lockedFrom(p));
		assertEquals("[DIRT]", world());
		// un with no bag worn gives a message; an unknown word returns false and gives the usage
		// line.
		server.run(p, "/backpack un");
		server.run(p, "/backpack foo");
		assertEquals("[§cРюкзак не надет, /backpack [get|un]]", p.messages.toString());
		// A player with no permissions still has the bag on after un.
		StubPlayer stranger = new StubPlayer(server);
		stranger.setChestplate(p.getItem(0));
		server.run(stranger, "/backpack un");
		assertEquals(BAG, show(stranger.getChestplate()));
		server.run(p, "/backpack");
		// With slots 0–17 all full of dirt, there is no free slot for the removed bag, so un drops
		// it into the world.
		for (int i = 0; i < 18; i++) {p.setItem(i, DIRT);}
		server.run(p, "/backpack un");
		assertTrue(world().contains("LEATHER"));
	}

	@Test
	public void joinAndRespawnLockSlotsForBypass() throws Exception {
		StubPlayer p = wearing();
		// Slot 30 lies beyond the 18 slots the bag unlocks, so joining has to drop this dirt and
		// lock the slot again.
		p.setItem(30, DIRT);
		fire(new PlayerJoinEvent(p));
		assertEquals(18, lockedFrom(p));
		assertEquals("[DIRT]", world());
		fire(new PlayerRespawnEvent(p));
		assertEquals(18, lockedFrom(p));
		// Once the worn item is no longer a backpack, join and respawn fall back to the base lock
		// from slot 9.
		p.setChestplate(DIRT);
		fire(new PlayerJoinEvent(p));
		fire(new PlayerRespawnEvent(p));
		assertEquals(9, lockedFrom(p));
		StubPlayer stranger = new StubPlayer(server);
		// A player with no permissions gets no barriers at all on join or respawn.
		fire(new PlayerJoinEvent(stranger));
		fire(new PlayerRespawnEvent(stranger));
		assertEquals(36, lockedFrom(stranger));
	}

	@Test
	public void droppedBackpackIsPutBackOn() throws Exception {
		StubPlayer p = wearing();
		server.run(p, "/backpack un");
		// The drop is mimicked by spawning a copy in the world and emptying slot 0 before the
		// event fires; the handler has to put the bag back on, send MSG1 and remove the copy.
		Item drop = server.dropItem(null, p.getItem(0));
		p.setItem(0, null);
		fire(new PlayerDropItemEvent(p, drop));
		assertEquals(BAG, show(p.getChestplate()));
		assertEquals(MSG1, p.messages.toString());
		assertEquals("[]", world());
		assertTrue(fire(new PlayerDropItemEvent(p, server.dropItem(null, p.getItem(35)))).isCancelled());
	}

	@Test
	public void clicksOnWornBackpackAndBarriersAreCancelled() throws Exception {
		StubPlayer p = wearing();
		// Slot 38 is the chestplate in StubPlayer; each click kind has to be cancelled, close the
		// inventory and send one message.
		for (ClickType click : new ClickType[] {ClickType.LEFT, ClickType.SHIFT_LEFT}) {
			p.closed = false;
			assertTrue(fire(new InventoryClickEvent(p, SlotType.ARMOR, 38, click)).isCancelled());
			assertTrue(p.closed);
		}
		assertEquals("[§cСнимите рюкзак командой, §cСнимите рюкзак командой]", p.messages.toString());
		assertTrue(fire(new InventoryClickEvent(p, SlotType.CONTAINER, 35, ClickType.RIGHT)).isCancelled());
		// A stray barrier copied into hotbar slot 3 and dirt in locked slot 20 are checked only
		// after server.tick(), so that tasks scheduled by the handler have run.
		p.setItem(3, p.getItem(35));
		p.setItem(20, DIRT);
		assertTrue(fire(new InventoryClickEvent(p, SlotType.QUICKBAR, 3, ClickType.NUMBER_KEY)).isCancelled());
		server.tick();
		assertNull(p.getItem(3));
		assertEquals(18, lockedFrom(p));
		assertEquals("[DIRT]", world());
		p.setChestplate(DIRT);
		p.setItem(3, p.getItem(35));
		// With the bag gone, a click on the empty slot 4 and then one on the barrier, followed by
		// a tick, must leave only the base lock from slot 9, which means the barrier in slot 3 is
		// gone too.
		fire(new InventoryClickEvent(p, SlotType.QUICKBAR, 4, ClickType.NUMBER_KEY));
		fire(new InventoryClickEvent(p, SlotType.QUICKBAR, 3, ClickType.NUMBER_KEY));
		server.tick();
		assertEquals(9, lockedFrom(p));
	}

	@Test
	public void barrierCannotGoToOffHand() throws Exception {
		StubPlayer p = wearing();
		// The event carries only the item bound for the off hand: a barrier there is cancelled,
		// dirt is not.
		assertTrue(fire(new PlayerSwapHandItemsEvent(p, p.getItem(35))).isCancelled());
		assertFalse(fire(new PlayerSwapHandItemsEvent(p, DIRT)).isCancelled());
	}

	@Test
	public void barrierInHandCannotBePlaced() throws Exception {
		StubPlayer p = wearing();
		// In StubPlayer, slot 40 is the off hand and slot 0 the main hand; a barrier in either
		// hand blocks placing, and placing is allowed only when both hands are free of barriers.
		p.setItem(40, p.getItem(35));
		assertTrue(fire(new BlockPlaceEvent(p)).isCancelled());
		p.setItem(0, p.getItem(35));
		p.setItem(40, DIRT);
		assertTrue(fire(new BlockPlaceEvent(p)).isCancelled());
		p.setItem(0, DIRT);
		assertFalse(fire(new BlockPlaceEvent(p)).isCancelled());
	}

	@Test
	public void armorsEntriesAreParsed() throws Exception {
		// The file is written before load, so saveDefaultConfig leaves it as it is. The lowercase
		// bare name still gives DIAMOND_CHESTPLATE with an empty display name, while the text
		// after the comma has its & codes turned into § codes.
		File config = new File(folder.getRoot(), "plugins/Backpack/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "armors: [diamond_chestplate, 'GOLDEN_CHESTPLATE, &a&lBig']".getBytes());
		StubPlayer p = load("backpack.get");
		server.run(p, "/backpack get");
		assertEquals("DIAMOND_CHESTPLATE  [1]", show(p.getItem(0)));
		assertEquals("GOLDEN_CHESTPLATE §a§lBig [1]", show(p.getItem(1)));
	}
}
