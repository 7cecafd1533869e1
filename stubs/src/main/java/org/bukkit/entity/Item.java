// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {
	ItemStack getItemStack();
	void remove();
}
