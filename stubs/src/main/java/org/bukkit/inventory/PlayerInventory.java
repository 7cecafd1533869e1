// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	ItemStack getChestplate();
	void setChestplate(ItemStack chestplate);
	ItemStack getItemInMainHand();
	void setItemInMainHand(ItemStack item);
	ItemStack getItemInOffHand();
}
