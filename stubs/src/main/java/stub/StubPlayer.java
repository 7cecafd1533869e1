// Stand-in for the Minecraft server's Bukkit API.
package stub;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StubPlayer implements Player, PlayerInventory {

	public final List<String> messages = new ArrayList<String>();
	public boolean closed;
	private final List<String> permissions;
	private final World world;
	private final ItemStack[] slots = new ItemStack[41];

	public StubPlayer(World world, String... permissions) {
		this.world = world;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {messages.add(message);}

	public boolean hasPermission(String name) {return permissions.contains(name);}

	public PlayerInventory getInventory() {return this;}

	public void closeInventory() {closed = true;}

	public World getWorld() {return world;}

	public Location getLocation() {return new Location();}

	/**
	 * Puts each stack whole into the first empty slot from 0 to 35 and never merges it with like
	 * stacks, as Bukkit does.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int free = 0;
			while (free < 36 && getItem(free) != null) {free++;}
			if (free == 36) {left.put(i, items[i]);} else {setItem(free, items[i]);}
		}
		return left;
	}

	public ItemStack getItem(int index) {
		ItemStack item = slots[index];
		return item == null || item.getType() == Material.AIR ? null : item;
	}

	public void setItem(int index, ItemStack item) {slots[index] = item == null ? null : item.clone();}

	public ItemStack getChestplate() {return getItem(38);}

	public void setChestplate(ItemStack chestplate) {setItem(38, chestplate);}

	/**
	 * Always slot 0 here; Bukkit reads the hotbar slot that is currently selected.
	 */
	public ItemStack getItemInMainHand() {return hand(0);}

	public void setItemInMainHand(ItemStack item) {setItem(0, item);}

	public ItemStack getItemInOffHand() {return hand(40);}

	private ItemStack hand(int index) {
		ItemStack item = getItem(index);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
