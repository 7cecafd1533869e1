// Заглушка (stand-in) Bukkit API сервера Minecraft: пример запуска плагина с одним игроком.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Item;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

//Аргументы — права игрока; каждая строка ввода — команда из чата, после неё один тик
public class Start {

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(new File("."));
		server.load();
		StubPlayer player = new StubPlayer(server, args);
		server.fire(new PlayerJoinEvent(player));
		print(server, player);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(player, line);
			server.tick();
			print(server, player);
		}
	}

	private static void print(StubServer server, StubPlayer player) {
		for (String message : player.messages) {
			System.out.println("message: " + ChatColor.stripColor(message));
		}
		player.messages.clear();
		for (int i = 0; i < 41; i++) {
			ItemStack item = player.getInventory().getItem(i);
			if (item != null) {
				System.out.println("slot " + i + ": " + item.getType() + " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()));
			}
		}
		for (Item item : server.items) {
			System.out.println("world: " + item.getItemStack().getType() + " " + ChatColor.stripColor(item.getItemStack().getItemMeta().getDisplayName()));
		}
		System.out.println("---");
	}
}
