// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {
	ItemStack getItemStack();
	void remove();
}
