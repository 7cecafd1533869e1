// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.event.inventory;

public enum InventoryType {
	;

	public enum SlotType {
		ARMOR, CONTAINER, QUICKBAR
	}
}
