/*
 * Runs the backpack command: "get" gives out every configured backpack, "un" takes off a worn one
 * and locks inventory slots, and no arguments puts on the backpack held in the main hand and
 * unlocks slots to match its size. Locked slots are filled with a red-named barrier marker. Each
 * backpack's extra slot count is stored as the first lore line by getarmorfromconfig, and the
 * equip path parses it back from there. Items are matched with equals against freshly built config
 * items, so name, lore and the unbreakable flag must all match.
 */
package backpack.main;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {

	private Main plugin;

	public Commands(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Arguments are checked in this order: "get", then the backpack.wear gate, then "un", then the
	 * no-argument equip. A "get" from a non-player and any other argument count reach return
	 * false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (args.length == 1) {
			if (args[0].equals("get")) {
				if (sender instanceof Player && sender.hasPermission("backpack.get")) {
					for (int i = 0; i != getarmorfromconfig().size(); i++) {
						Player p = (Player) sender;
						p.getInventory().addItem(getarmorfromconfig().get(i));
					}
					return true;
				}
			}
		}

		// Players without backpack.wear get true with no message, so nothing below runs for them.
		if (!sender.hasPermission("backpack.wear")) {return true;}

		if (args.length == 1) {
			if (args[0].equals("un") && sender instanceof Player) {
				Player p = (Player) sender;

				for (int i = 0; i != getarmorfromconfig().size(); i++) {
					if (p.getInventory().getChestplate() != null) {
						if (p.getInventory().getChestplate().equals(getarmorfromconfig().get(i))) {
							for (ItemStack rest : p.getInventory().addItem(p.getInventory().getChestplate()).values()) {
								p.getWorld().dropItem(p.getLocation(), rest);
							}
							p.getInventory().getChestplate().setType(Material.AIR);

							ItemStack item = new ItemStack(Material.BARRIER);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
							item.setItemMeta(meta);

							// When no configured backpack is worn, slots from startslots up to 35
							// are locked. For example, startslots 27 locks slots 35 down to 27,
							// which is nine markers. A value of 35 or more leaves every slot open.
							int slots = plugin.getConfig().getInt("inventory.startslots");

							if (slots >= 35) {
								return true;
							}

							for (int b = 35; b >= slots; b--) {
								// If inventory.dropitem is true, each occupied slot is dropped at
								// the player's feet before the marker replaces it; otherwise the
								// item is overwritten.
								if (plugin.getConfig().getBoolean("inventory.dropitem")) {
									if (!(p.getInventory().getItem(b) == null)) {
										p.getWorld().dropItem(p.getLocation(), p.getInventory().getItem(b));
									}
								}
								p.getInventory().setItem(b, item);
							}
							return true;
						}
					}
				}

				// Reached when the chestplate slot is empty or holds no configured backpack.
				String msg2 = plugin.getConfig().getString("inventory.msg2");
				msg2 = ChatColor.translateAlternateColorCodes('&', msg2);

				p.sendMessage(msg2);
				return true;
			}
		}

		if (args.length == 0) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				boolean msgsend = true;
				
				ItemStack item = new ItemStack(Material.BARRIER);
				ItemMeta meta1 = item.getItemMeta();
				meta1.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
				item.setItemMeta(meta1);

				for (int i = 0; i != getarmorfromconfig().size(); i++) {

					ItemStack itemwithoutlore = getarmorfromconfig().get(i);
					ItemMeta meta = itemwithoutlore.getItemMeta();
					meta.setLore(null);
					itemwithoutlore.setItemMeta(meta);
					if (p.getInventory().getItemInMainHand().equals(getarmorfromconfig().get(i))) {

						if (p.getInventory().getChestplate() != null) {
							// A chestplate already being worn is dropped into the world rather
							// than moved into the inventory.
							p.getWorld().dropItem(p.getLocation(), p.getInventory().getChestplate());
						}
						p.getInventory().setChestplate(getarmorfromconfig().get(i));
						p.getInventory().setItemInMainHand(new ItemStack(Material.AIR));

						int slots = plugin.getConfig().getInt("inventory.startslots");

						// Markers are cleared from slot 0 up to startslots plus the lore count
						// minus one. With startslots 27 and lore "3", that is slots 0 to 29.
						for (int b = 0; b <= slots - 1 + Integer.parseInt(getarmorfromconfig().get(i).getItemMeta().getLore().get(0)); b++) {
							if (!(p.getInventory().getItem(b) == null)) {
								if (p.getInventory().getItem(b).equals(item)) {
									p.getInventory().setItem(b, null);
								}
							}
						}

						// Slots are then locked from 35 down to startslots plus the lore count.
						// With the same numbers that is slots 35 to 30, six markers, and a lore
						// count of 9 or more locks nothing.
						for (int c = 35; c >= slots + Integer.parseInt(getarmorfromconfig().get(i).getItemMeta().getLore().get(0)); c--) {
							if (plugin.getConfig().getBoolean("inventory.dropitem")) {
								if (!(p.getInventory().getItem(c) == null)) {
									p.getWorld().dropItem(p.getLocation(), p.getInventory().getItem(c));
								}
							}
							p.getInventory().setItem(c, item);
						}
						
						msgsend = false;
						break;
					}
					
				}
				
				if (msgsend) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("inventory.msg")));
					return true;
				}
				
				return true;
			}
			sender.sendMessage("You are not a player");
		}
		return false;
	}

	/**
	 * Builds one unbreakable item per "armors" entry written as material, name, extra slots.
	 * Spaces are removed from the whole entry, and & colour codes in the name are translated. The
	 * slot count defaults to 1 and becomes the only lore line. For example, "DIAMOND_CHESTPLATE,
	 * &6Bag, 4" gives a diamond chestplate named Bag with lore "4".
	 */
	public ArrayList<ItemStack> getarmorfromconfig() {
		ArrayList<ItemStack> armors = new ArrayList<ItemStack>();
		ArrayList<String> lore = new ArrayList<String>();

		for (int i = 0; i < plugin.getConfig().getList("armors").size(); i++) {
			int slots = 1;

			String armor = plugin.getConfig().getList("armors").get(i).toString();

			String[] values = armor.replaceAll(" ", "").split(",");
			ItemStack type = new ItemStack(Material.matchMaterial(values[0]), 1);
			String name = null;

			if (values.length > 1) {
				name = ChatColor.translateAlternateColorCodes('&', values[1]);

			}
			
			if (values.length > 2) {
				slots = Integer.parseInt(values[2]);
			}

			ItemMeta meta = type.getItemMeta(); 
			
			lore.add(String.valueOf(slots));
			meta.setLore(lore);
			lore.clear();
		
			if (name != null) {
				meta.setDisplayName(name);	
			}
			
			meta.setUnbreakable(true);
			
			type.setItemMeta(meta);
			
			armors.add(type);
		}
		return armors;
	}
	
}
