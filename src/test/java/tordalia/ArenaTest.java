/*
 * Runs the plug-in that plugin.yml names through Server with typed lines, and checks what the
 * player sees by reading back captured System.out. Each test starts with config.yml deleted, so
 * saved arenas never pass between tests, but they do pass between Servers within one test.
 */
package tordalia;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Arena as the stand-in server loads it, for a player typing lines. */
public class ArenaTest {
	private static final File CONFIG = new File("plugins/Arena/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() throws Exception {
		CONFIG.delete();
		// Autoflush puts each println in out at once, and UTF-8 keeps the § codes intact for
		// seen().
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	private String seen() throws Exception {
		String text = out.toString("UTF-8");
		// Reset so that each call returns only the output since the last call, which lets a bare
		// call discard setup output.
		out.reset();
		return text;
	}

	private Server start(String... lines) throws Exception {
		Server server = new Server("simple.arena.pvp", "simple.arena.set");
		for (String line : lines) {
			server.type(line);
		}
		return server;
	}

	@Test
	public void startsAndSendsToAnArenaNeverSet() throws Exception {
		// Set before main builds its Scanner on System.in, and once these lines run out, main
		// types stop.
		System.setIn(new ByteArrayInputStream("/pvp\nclick 0\n".getBytes()));
		Server.main(new String[] {"simple.arena.pvp"});
		// No arena was saved, yet a teleport to 0.0 0.0 0.0 is expected.
		assertTrue(seen().endsWith("closed §cArena Selector\nteleported to world 0.0 0.0 0.0\n§2Teleported to §6Arena 1\n"));
	}

	@Test
	public void pvpOpensTheMenu() throws Exception {
		start("/pvp");
		// Only filled slots print, so the swords sit in the even slots 0 to 8.
		assertEquals("opened §cArena Selector\n0 WOOD_SWORD §4Arena #1\n2 STONE_SWORD §4Arena #2\n"
				+ "4 IRON_SWORD §4Arena #3\n6 GOLD_SWORD §4Arena #4\n8 DIAMOND_SWORD §4Arena #5\n", seen());
	}

	@Test
	public void setArenaSavesTheFlooredBlock() throws Exception {
		// Floor, not truncation: -3.2 gives block -4, while 10.7 gives 10.
		start("move 10.7 64 -3.2", "/setarena5");
		assertEquals("§2You have set §4Arena 5\n", seen());
		assertEquals("{Arenas={Arena5={world=world, x=10, y=64, z=-4}}}",
				new Yaml().load(new FileReader(CONFIG)).toString());
	}

	@Test
	public void menuClickIsCancelledAndTeleports() throws Exception {
		Server server = start("move 1 2 3", "/setarena2", "move 0 64 0", "/pvp");
		// Taken before the click, because closing makes getOpenInventory return the player's own
		// inventory.
		Inventory menu = server.player.getOpenInventory();
		seen();
		server.type("click 2");
		assertEquals("closed §cArena Selector\nteleported to world 1.0 2.0 3.0\n§2Teleported to §6Arena 2\n", seen());
		// Server.type empties the slot of an uncancelled click, so the sword that remains shows
		// the click was cancelled.
		assertEquals(Material.STONE_SWORD, menu.getItem(2).getType());
	}

	@Test
	public void emptySlotClosesAndOtherInventoriesAreLeftAlone() throws Exception {
		Server server = start("/pvp");
		seen();
		InventoryClickEvent empty = new InventoryClickEvent(server.player, server.player.getOpenInventory(), 1);
		server.getPluginManager().callEvent(empty);
		assertTrue(empty.isCancelled());
		assertEquals("closed §cArena Selector\n", seen());

		// Holds the menu's slot-0 item, so only being another inventory sets this click apart.
		Inventory chest = new Inventory(9, "Chest");
		chest.setItem(0, new ItemStack(Material.WOOD_SWORD));
		InventoryClickEvent other = new InventoryClickEvent(server.player, chest, 0);
		server.getPluginManager().callEvent(other);
		assertFalse(other.isCancelled());
		assertEquals("", seen());
	}

	@Test
	public void wrongUseShowsUsageAndDoesNothing() throws Exception {
		// No permissions, then only pvp, then extra arguments: each prints the usage text and
		// saves nothing.
		new Server().type("/pvp");
		new Server("simple.arena.pvp").type("/setarena1");
		start("/pvp x", "/setarena1 x");
		assertEquals("/pvp\n/setarena1\n/pvp\n/setarena1\n", seen());
		assertFalse(CONFIG.exists());
	}

	@Test
	public void arenasSurviveARestart() throws Exception {
		start("move 5 6 7", "/setarena4", "stop");
		// This server's new plug-in can find arena 4 only in the config.yml the first one saved.
		start("/pvp", "click 6");
		assertTrue(seen().endsWith("teleported to world 5.0 6.0 7.0\n§2Teleported to §6Arena 4\n"));
	}
}
