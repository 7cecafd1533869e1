// Заглушка Bukkit API сервера Minecraft.
package stub;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

//Слоты: 0–35 хранилище (0 — основная рука), 36–39 броня (38 — нагрудник), 40 — вторая рука
public class StubInventory implements PlayerInventory {

	private final ItemStack[] slots = new ItemStack[41];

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

	public ItemStack getItemInMainHand() {return hand(0);}

	public void setItemInMainHand(ItemStack item) {setItem(0, item);}

	public ItemStack getItemInOffHand() {return hand(40);}

	private ItemStack hand(int index) {
		ItemStack item = getItem(index);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
