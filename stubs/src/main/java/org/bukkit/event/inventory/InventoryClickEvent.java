// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final HumanEntity who;
	private final InventoryType.SlotType slotType;
	private final int slot;
	private final ClickType click;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity who, InventoryType.SlotType slotType, int slot, ClickType click) {
		this.who = who;
		this.slotType = slotType;
		this.slot = slot;
		this.click = click;
	}

	public HumanEntity getWhoClicked() {return who;}

	public ClickType getClick() {return click;}

	public InventoryType.SlotType getSlotType() {return slotType;}

	/**
	 * Always reads the clicker's own inventory; in Bukkit the clicked slot may belong to another
	 * open container.
	 */
	public ItemStack getCurrentItem() {return who.getInventory().getItem(slot);}

	public boolean isCancelled() {return cancelled;}

	public void setCancelled(boolean cancel) {cancelled = cancel;}
}
