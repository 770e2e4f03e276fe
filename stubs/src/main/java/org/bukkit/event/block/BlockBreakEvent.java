package org.bukkit.event.block;

import lombok.Data;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's BlockBreakEvent. */
@Data
public class BlockBreakEvent {
    private final Block block;
    private final Player player;
    private boolean cancelled;
    private boolean dropItems = true;
}
