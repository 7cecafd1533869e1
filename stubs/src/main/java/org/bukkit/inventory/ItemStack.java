// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import stub.StubMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private final int amount;
	private StubMeta meta = new StubMeta(null); //Не меняется на месте, поэтому копии могут делить его

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {return type;}

	public void setType(Material type) {this.type = type;}

	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : new StubMeta(meta);
	}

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

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) {return false;}
		ItemStack other = (ItemStack) o;
		return type == other.type && amount == other.amount && meta.equals(other.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta);
	}
}
