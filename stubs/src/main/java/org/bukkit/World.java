package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's World. */
@Getter
public class World {
    private final List<Object> entities = new ArrayList<>();

    /**
     * Keeps the bare stack; Bukkit spawns and returns an Item.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        entities.add(item);
    }

    @SneakyThrows
    public <T> T spawn(Location location, Class<T> type) {
        T entity = type.getDeclaredConstructor().newInstance();
        entities.add(entity);
        return entity;
    }
}
