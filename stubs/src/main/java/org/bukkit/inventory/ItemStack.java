// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import stub.StubMeta;

public class ItemStack {

	private Material type;
	/**
	 * Fixed when the stack is built, with no getter or setter, unlike Bukkit's getAmount and
	 * setAmount.
	 */
	private final int amount;
	private StubMeta meta = new StubMeta(null);

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {return type;}

	public void setType(Material type) {this.type = type;}

	public ItemMeta getItemMeta() {return type == Material.AIR ? null : new StubMeta(meta);}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = new StubMeta((StubMeta) meta);
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta;
		return copy;
	}

	private List<Object> key() {return Arrays.asList(type, amount, meta);}

	@Override
	public boolean equals(Object o) {return o instanceof ItemStack && key().equals(((ItemStack) o).key());}

	@Override
	public int hashCode() {return key().hashCode();}
}
