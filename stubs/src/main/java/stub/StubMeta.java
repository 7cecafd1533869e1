// Заглушка Bukkit API сервера Minecraft.
package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class StubMeta implements ItemMeta {

	private String name = "";
	private List<String> lore;
	private boolean unbreakable;

	public StubMeta(StubMeta from) {
		if (from == null) {return;}
		name = from.name;
		lore = from.lore;
		unbreakable = from.unbreakable;
	}

	public String getDisplayName() {return name;}

	public void setDisplayName(String name) {this.name = name;}

	public List<String> getLore() {return lore == null ? null : new ArrayList<String>(lore);}

	public void setLore(List<String> lore) {this.lore = lore == null ? null : new ArrayList<String>(lore);}

	public void setUnbreakable(boolean unbreakable) {this.unbreakable = unbreakable;}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StubMeta)) {return false;}
		StubMeta other = (StubMeta) o;
		return name.equals(other.name) && Objects.equals(lore, other.lore) && unbreakable == other.unbreakable;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, lore, unbreakable);
	}
}
