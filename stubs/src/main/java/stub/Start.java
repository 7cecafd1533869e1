// Stand-in for the Minecraft server: the example start with one player.
package stub;

import java.util.Scanner;

import org.bukkit.entity.Item;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class Start {

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(new java.io.File("."));
		server.load();
		StubPlayer player = new StubPlayer(server, args);
		server.fire(new PlayerJoinEvent(player));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (true) {
			for (String message : player.messages) {System.out.println("message: " + message);}
			player.messages.clear();
			for (int i = 0; i < 41; i++) {
				ItemStack item = player.getInventory().getItem(i);
				if (item != null) {System.out.println("slot " + i + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());}
			}
			for (Item item : server.items) {System.out.println("world: " + item.getItemStack().getType());}
			if (!in.hasNextLine()) {return;}
			String line = in.nextLine();
			System.out.println("> " + line);
			server.run(player, line);
			// Time moves one tick per entered line, not twenty ticks a second as on a real server.
			server.tick();
		}
	}
}
